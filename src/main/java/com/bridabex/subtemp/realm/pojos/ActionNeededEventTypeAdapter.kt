/*
 * Serializes an ActionNeededEvent for Gson as a single JSON object with its fields in a fixed
 * order. The last measurement value goes to ActionValueTypeAdapter while the object is still open.
 * Reading is refused.
 */
package com.bridabex.subtemp.realm.pojos

import com.bridabex.subtemp.realm.ActionValueTypeAdapter
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.ActionNeededEvent
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes an action-needed event as one JSON object: its keys and names, and the last measured value as
 * "lastMeasurementValue" (through ActionValueTypeAdapter). Events are only sent, never read back.
 */
class ActionNeededEventTypeAdapter : TypeAdapter<ActionNeededEvent>() {
    override fun write(out: JsonWriter, value: ActionNeededEvent?) {
        // A null event becomes JSON null rather than an empty object.
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("itemKey").value(value.itemKey)
        out.name("itemName").value(value.itemName)
        out.name("measurementVariable").value(value.measurementVariable)
        out.name("actionNodeKey").value(value.actionNodeKey)
        out.name("workflowKey").value(value.workflowKey)
        out.name("actionDescriptionKey").value(value.actionDescriptionKey)
        out.name("containerKey").value(value.containerKey)
        out.name("timeIntervalKey").value(value.timeIntervalKey)
        out.name("sessionId").value(value.sessionId)
        // Runs before endObject, so whatever the value adapter writes lands inside this object; a
        // fresh adapter is made on each call.
        ActionValueTypeAdapter().write(out, value.lastMeasurementValue)
        out.endObject()
    }

    /**
     * Any Gson deserialization of this type ends in UnsupportedOperationException.
     */
    override fun read(`in`: JsonReader): ActionNeededEvent =
        throw UnsupportedOperationException("Action-needed events are only written")
}
