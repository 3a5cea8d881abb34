/*
 * Loads one store's program configuration from JSON into Realm, and writes a report theme to a
 * separate database. updateWithContext records the store id in storeId, which every later step
 * uses to look up and stamp records. readJSONFileForStore then runs the steps in a fixed order:
 * action types, daily report tables, the report theme, generic measurement variables, legacy
 * session types and valid ranges, and finally measurement programs. Programs come last because
 * their nodes, report tables and session types look up records written by the earlier steps.
 * Records that already exist are matched by key and store and updated in place; missing ones are
 * created.
 */
package com.bridabex.subtemp.loadconfiguration.core.updaters

import android.content.Context

import com.bridabex.nomeMp.data.ReportTheme
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.GenericMeasurementVariableDAO
import com.bridabex.subtemp.realm.daos.MeasurementProgramDAO
import com.bridabex.subtemp.realm.daos.ReportTableDAO
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionNodeReportConfig
import com.bridabex.subtemp.realm.pojos.ActionSessionType
import com.bridabex.subtemp.realm.pojos.ActionType
import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.ReportTable
import com.bridabex.subtemp.realm.pojos.SessionType
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.response.ValidRange
import com.bridabex.subtemp.utilities.Error
import com.bridabex.subtemp.utilities.Log
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.getLastSelectedTenant

import io.realm.Realm
import io.realm.RealmList

import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Updates the Realm configuration of one store per call; the shared storeId field carries the
 * store across all private readers, so calls for different stores must not overlap on one
 * instance.
 */
class ProgramUpdater(private val log: Log, private val updateSession: UpdateSession): BaseUpdater() {
    /**
     * Store id for the current run, set before any reader runs; stays 0 until updateWithContext
     * receives a non-null context.
     */
    var storeId: Int = 0

    /**
     * Entry point; with a null updateContext nothing is read or written and storeId keeps its
     * previous value.
     */
    override fun updateWithContext(
        context: Context,
        updateContext: UpdateContext?
    ) {
        updateContext?.let {
            // Must be assigned before readJSONFileForStore, since every Realm query and every
            // stamped record in the readers uses this field.
            storeId = it.store.id
            readJSONFileForStore(it)
        }
    }

    /**
     * Reads a JSON configuration file and load the info into Realm.
     * Anything related to Programs is extracted here, parsed and then added to Realm
     */
    private fun readJSONFileForStore(updateContext: UpdateContext) {
        // A JSONException from a required key ("actionDescriptions", "workflows", "ranges") ends
        // the whole load at that point; steps that already ran are not undone here.
        try {
            val rootObject = updateContext.ztProgramsConfig
            val store = updateContext.store
            // Required keys use getJSONArray and throw when absent; optional sections use the opt
            // variants and are skipped when null, except legacySessionTypes, which becomes an
            // empty array.
            val actionDescriptions = rootObject.getJSONArray("actionDescriptions")
            val arrayOfLegacySessionTypes =
                rootObject.optJSONArray("legacySessionTypes") ?: JSONArray()
            val measurementPrograms = rootObject.getJSONArray("workflows")
            val reportThemeJson = rootObject.optJSONObject("reportTheme")
            val dailyReportTablesJson = rootObject.optJSONArray("dailyReportTables")
            val genericMeasurementVariablesJson =
                rootObject.optJSONArray("genericMeasurementVariables")


            //Load ActionTypes
            readActionTypes(actionDescriptions)

            //Load report tables
            dailyReportTablesJson?.let {
                readReportTables(dailyReportTablesJson)

            }

            // The theme is written only outside Nome login mode and only when the JSON has a
            // reportTheme object; store must be non-null here because of the !! assertion.
            if (!Preferences.isNomeLoginMode() && null != reportThemeJson) {
                readReportTheme(store!!, reportThemeJson)
            }

            genericMeasurementVariablesJson?.let {
                readGenericMeasurementVariables(genericMeasurementVariablesJson)
            }

            //Load SessionTypes
            val sessionTypes = readSessionTypes(arrayOfLegacySessionTypes)

            //Load Valid Ranges
            val validRangesConfig = updateContext.validRangesConfig
            // Builds a map from range key to ValidRange; with no validRangesConfig the map is
            // empty, so no program gets a range applied later.
            val validRanges = validRangesConfig?.run {
                this.getJSONArray("ranges").run { readValidRanges(this) }
            } ?: emptyMap()

            //Load Measurement Programs
            initMeasurementProgramsAndSessionTypes(
                measurementPrograms,
                sessionTypes,
                validRanges
            )
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }



    /**
     * Converts the ranges array into a map by each object's "key"; a key that appears twice keeps
     * the later entry, and a missing "key" throws JSONException.
     */
    private fun readValidRanges(validRanges: JSONArray): HashMap<String, ValidRange> {
        val validRangesHashMap = hashMapOf<String, ValidRange>()
        for (i in 0 until validRanges.length()) {
            val obj = validRanges.getJSONObject(i)
            val key = obj.getString("key")
            val validRange = ValidRange.fromJsonObject(obj)
            validRangesHashMap[key] = validRange
        }
        return validRangesHashMap
    }

    /**
     * Inserts or updates one GenericMeasurementVariable per JSON entry, matched on storeId and
     * "key". The lookup uses a DAO over RealmService.getmRealm(), while new objects are created in
     * the realm passed to the update lambda.
     */
    private fun readGenericMeasurementVariables(genericMeasurementVariablesJson: JSONArray?) {
        val realm = RealmService.getmRealm()
        val genericMeasurementVariableDAO = GenericMeasurementVariableDAO(realm)
        RealmService.getInstance().update {
            realm ->
            for (i in 0 until genericMeasurementVariablesJson!!.length()) {
                val obj = genericMeasurementVariablesJson.getJSONObject(i)
                var genericMeasurementVariable = genericMeasurementVariableDAO.getGenericMeasurementVariableForStoreByKey(
                    storeId,
                    obj.optString("key")
                )
                // No match for this store and key: a new row is created with a random UUID primary
                // key, so each new variable gets a fresh id.
                if (genericMeasurementVariable == null) {
                    genericMeasurementVariable = realm.createObject(
                        GenericMeasurementVariable::class.java,
                        UUID.randomUUID().toString()
                    )
                }
                genericMeasurementVariable.key = obj.optString("key")
                genericMeasurementVariable.type = obj.optString("type")
                genericMeasurementVariable.name = obj.optString("name")
                genericMeasurementVariable.unit = obj.optString("unit")
                // decimalPlaces falls back to 1 when the entry omits it or holds a non-numeric
                // value.
                genericMeasurementVariable.decimalPlaces = obj.optInt("decimalPlaces", 1)
                genericMeasurementVariable.storeId = storeId
            }
        }
    }

    /**
     * Inserts or updates the store's daily report tables, matched on storeId and "key". This runs
     * before programs are read so that readAndAddReportTablesForProgram can find the tables by
     * key.
     */
    private fun readReportTables(dailyReportTablesJson: JSONArray) {
        val realm = RealmService.getmRealm()
        val dailyReportTables = dailyReportTablesJson
        val reportTableDAO = ReportTableDAO(realm)
        RealmService.getInstance().update {
            realm ->

            for (i in 0 until dailyReportTables.length()) {
                val obj = dailyReportTables.getJSONObject(i)
                var reportTable =
                    reportTableDAO.getReportTableForStoreByKey(storeId, obj.optString("key"))
                // A table not yet stored for this store gets a new row keyed by a random UUID.
                if (reportTable == null) {
                    reportTable =
                        realm.createObject(ReportTable::class.java, UUID.randomUUID().toString())
                }

                // Defaults to "Vertical" when no category title display is given
                var type =  if (obj.optString("categoryTitleDisplay").isEmpty() ||  obj.optString("categoryTitleDisplay")=="") "Vertical" else obj.optString("categoryTitleDisplay")

                reportTable.key = obj.optString("key")
                reportTable.name = obj.optString("name", "")
                // order defaults to 0 and the boolean flags default to false when absent, so
                // partial entries still produce a complete row.
                reportTable.order = obj.optInt("order", 0)
                reportTable.storeId = storeId
                reportTable.headerTitle = obj.optString("headerTitle", "")
                reportTable.dailyReportTypeString = obj.optString("dailyReportType", "")
                reportTable.showPlaten = obj.optBoolean("showPlaten", false)
                reportTable.showAmountCooked = obj.optBoolean("showAmountCooked", false)
                reportTable.categoryTitleDisplay = type
                reportTable.template = obj.optString("template", "")
            }
        }
    }


    /**
     * Writes a ReportTheme row to the database from getDatabase(), not to Realm. Nothing is
     * written unless a last selected tenant with a non-null tenantId exists.
     */
    private fun readReportTheme(store: Store, reportThemeJson: JSONObject) {

        val tenant = getLastSelectedTenant(UserDefaults());

        if (null != tenant && null != tenant.tenantId) {

            val logoImageFileName = reportThemeJson.optString("logoImageFileName", "")
            var logoImageUrl = ""
            // The logo URL is built through RestClientFactory.tenantLogoUrl only for a non-empty
            // file name; otherwise the theme stores an empty URL.
            if (logoImageFileName.isNotEmpty()) {
                logoImageUrl =
                    RestClientFactory.tenantLogoUrl(reportThemeJson.optString("logoImageFileName"))
            }


            // The theme is keyed by store.number, while the Realm readers use store.id held in
            // storeId.
            val reportTheme = ReportTheme(
                storeId = store.number,
                logoImageURL =  logoImageUrl,
                htmlcolor_1 = hexString(reportThemeJson.optInt("timeIntervalsBackgroundColor")),
                htmlcolor_2 = hexString(reportThemeJson.optInt("timeIntervalsTextColor")),
                htmlcolor_3 = hexString(reportThemeJson.optInt("tableHeaderColor")),
                htmlcolor_4 = hexString(reportThemeJson.optInt("pageTitleTextColor")),
                htmlcolor_5 = hexString(reportThemeJson.optInt("timeIntervalsBackgroundColor")),
                htmlcolor_6 = hexString(reportThemeJson.optInt("timeIntervalsTextColor"))
            )


            val db = getDatabase()
            // Inserts a new theme row on every run that reaches this point.
            db.reportThemeQueries.insert(reportTheme)


        }
    }


    /**
     * Formats the low 24 bits of a color int as an uppercase hex color, dropping the alpha byte.
     * Example: 0xFF336699 and 0xFFFFFF gives 0x336699, so the result is "#336699". A color missing
     * from the JSON reads as 0 through optInt and becomes "#000000".
     */
    private fun hexString(colorInt: Int): String {
        return String.format("#%06X", 0xFFFFFF and colorInt)
    }

    /**
     * Reads the SessionTypes from a given JSONArray and returns them in a HashMap.
     * @param sessionTypes
     * @return HashMap<String, JSONObject>
     */
    private fun readSessionTypes(sessionTypes: JSONArray): HashMap<String, JSONObject> {
        // Each session type object must have a "key" string, or getString throws; duplicate keys
        // keep the later object. The map is consulted later through each program's
        // legacySessionTypeKeys.
        val hashmap = HashMap<String, JSONObject>()
        for (i in 0 until sessionTypes.length()) {
            val obj = sessionTypes.getJSONObject(i)
            val key = "key"
            hashmap[obj.getString(key)] = obj
        }
        return hashmap
    }

    /**
     * Insert the action descriptions (from JSON)
     * into realm
     * @param actionDescriptionArray
     */
    private fun readActionTypes(actionDescriptionArray: JSONArray?) {
        //Load action descriptions
        RealmService.getInstance().update {
            // Inserts or updates one ActionType per action description, matched on "key" and
            // storeId. These must exist before programs are read, since readActionNodes and
            // addSessionTypeToMeasurementProgram look them up by the same key and store.
            realm ->

            for (i in 0 until if (actionDescriptionArray != null) actionDescriptionArray.length() else 0) {
                val actionDescription = actionDescriptionArray!!.getJSONObject(i)
                // "key" is required; a missing key throws out of the update lambda rather than
                // into the catch below.
                val key = actionDescription.getString("key")
                var actionType = realm.where(
                    ActionType::class.java).equalTo("key", key).equalTo("storeId", storeId).findFirst()
                if (actionType == null) {
                    actionType = RealmService.getInstance().createObject(ActionType::class.java)
                }
                try {
                    actionType.key = actionDescription.optString("key", "")
                    actionType.recordTitle = actionDescription.optString("recordTitle", "")
                    actionType.recordSubtitle = actionDescription.optString("recordSubtitle", "")
                    actionType.title = actionDescription.optString("title", "")
                    actionType.subTitle = actionDescription.optString("subtitle", "")
                    actionType.alertTitle = actionDescription.optString("alertTitle", "")
                    actionType.alertMessage = actionDescription.optString("alertMessage", "")
                    actionType.autoExecuted = actionDescription.optBoolean("autoExecuted", false)
                    // method falls back to "None" when absent; the other text fields fall back to
                    // empty strings and the flags to false.
                    actionType.method = actionDescription.optString("method", "None")
                    actionType.actionInProgressTitle =
                        actionDescription.optString("actionInProgressTitle", "")
                    actionType.actionInProgressSubtitle =
                        actionDescription.optString("actionInProgressSubtitle", "")
                    actionType.actionCompletedSubtitle =
                        actionDescription.optString("actionCompletedSubtitle", "")
                    actionType.capturePicture = actionDescription.optBoolean("capturePicture", false)
                    actionType.captureMessage = actionDescription.optString("captureMessage", "")
                    actionType.storeId = storeId
                } catch (e: JSONException) {
                    // A failure while setting fields is logged with the key, and the loop goes on
                    // with the next description.
                    ZYLog.error(String.format("ActionType not updated: %s : %s", key, e.message), Error())
                }
            }
        }

    }

    /**
     * Init MeasurementPrograms & SessionTypes
     * from given json file
     * @param measurementPrograms
     * @param sessionTypesMap
     * @param validRangesMap
     */
    private fun initMeasurementProgramsAndSessionTypes(
        measurementPrograms: JSONArray,
        sessionTypesMap: Map<String, JSONObject>,
        validRangesMap: Map<String, ValidRange>
    ) {
        //Read measurement programs
        RealmService.getInstance().update { realm ->
            //measurementProgram model from realmDAO
            val measurementProgramDAO = MeasurementProgramDAO(realm)

            // Each program is handled in the order given. A JSONException inside one program is
            // logged and the loop moves on to the next program, so a program can be left with only
            // the fields set before the failure.
            for (i in 0 until measurementPrograms.length()) {
                val measurementProgramJson = measurementPrograms.getJSONObject(i)
                val key = measurementProgramJson.getString("key")
                // Existing programs are found by key and storeId, so the same key in another store
                // is a separate program.
                val measurementProgramRealm =  measurementProgramDAO.getProgramByKey(key, storeId)
                val measurementProgram =
                    if (measurementProgramRealm == null) {
                        ZYLog.log("Loading MeasurementProgram: %s", key)
                        RealmService.getInstance().createObject(MeasurementProgram::class.java)
                    } else {
                        ZYLog.log("Updating MeasurementProgram: %s", key)
                        // Clearing the list before re-adding means that only the session types
                        // listed in this JSON stay linked to an existing program.
                        measurementProgramRealm.legacySessionTypes.clear()
                        measurementProgramRealm
                    }


                try {
                    measurementProgram.key = measurementProgramJson.optString("key", null)
                    measurementProgram.storeId = storeId
                    measurementProgram.workflowDescription = measurementProgramJson.optString("description", null)
                    measurementProgram.repetition = measurementProgramJson.optString("repetition", null)
                    measurementProgram.isShouldUseProbe = measurementProgramJson.optBoolean("shouldUseProbe", false)
                    measurementProgram.type = measurementProgramJson.optString("type", null)
                    measurementProgram.setMainMeasurementVariable(measurementProgramJson.optString("mainMeasurementVariable", "None"))
                    measurementProgram.imageName = measurementProgramJson.optString("imageName")
                    measurementProgram.workflowCategory = measurementProgramJson.optString("workflowCategory")
                    measurementProgram.workflowDescription = measurementProgramJson.optString("workflowDescription")
                    // unitOfMeasure must be set before the four limits below, because
                    // parseTemperature converts values when it is "Fahrenheit".
                    measurementProgram.unitOfMeasure = measurementProgramJson.optString("unitOfMeasure")
                    // An absent limit defaults to an infinite bound. For example, with no "min"
                    // the program min becomes Float.NEGATIVE_INFINITY.
                    var originalMinValue = measurementProgramJson.optString("min", "-inf")
                    measurementProgram.min = parseTemperature(originalMinValue, measurementProgram.unitOfMeasure)
                    var originalMaxValue = measurementProgramJson.optString("max", "+inf")
                    measurementProgram.max = parseTemperature(originalMaxValue, measurementProgram.unitOfMeasure)
                    var originalIdealMinValue = measurementProgramJson.optString("idealMin", "-inf")
                    measurementProgram.idealMin = parseTemperature(originalIdealMinValue, measurementProgram.unitOfMeasure)
                    var originalIdealMaxValue = measurementProgramJson.optString("idealMax", "+inf")
                    measurementProgram.idealMax = parseTemperature(originalIdealMaxValue, measurementProgram.unitOfMeasure)
                    measurementProgram.isSimultaneousSessionsAllowed = measurementProgramJson.optBoolean("simultaneousSessionsAllowed", false)
                    measurementProgram.isShouldEnterAmountCooked = measurementProgramJson.optBoolean("shouldEnterAmountCooked", false)
                    measurementProgram.isAutomaticallyNavigateToActionsScreen = measurementProgramJson.optBoolean("automaticallyNavigateToActionsScreen", false)
                    measurementProgram.isShouldSpecifyPlaten = measurementProgramJson.optBoolean("shouldSpecifyPlaten", false)
                    measurementProgram.isShouldSpecifyItemName = measurementProgramJson.optBoolean("shouldSpecifyItemName", false)
                    measurementProgram.isItemLess = measurementProgramJson.optBoolean("itemLess", false)
                    // Links the program to report tables by key; this needs the store-level tables
                    // from readReportTables to be stored already.
                    measurementProgramJson.optJSONArray("dailyReportTables")
                        ?.let {
                            readAndAddReportTablesForProgram(
                                measurementProgram,
                                realm,
                                storeId,
                                it
                            )
                        }

                    //If a range is associated to the measurements_program, fetch it and update the program with the range
                    validRangesMap[measurementProgram.key]?.updateProgram(measurementProgram)
                    // Every program must name a root node; legacyRootActionNodeKey is optional and
                    // stays null when absent.
                    val rootKey = measurementProgramJson.getString("rootActionNodeKey")
                    val legacyRootKey = measurementProgramJson.optString("legacyRootActionNodeKey",null)
                    // readActionNodes returns unmanaged nodes keyed by node key; they are stored
                    // in Realm in the first loop below and linked by branches in the second.
                    val nodes = readActionNodes(measurementProgram, measurementProgramJson, realm)
                    val nodesArray = measurementProgramJson.getJSONArray("actionNodes")
                    // Reuse the realm ID of an existing node of this program, then store the node
                    for (entry in nodes.entries) {
                        val node = entry.value
                        // An existing node is found by node key within this program, matched
                        // through workflow.uuid. Otherwise a new row is created only to obtain a
                        // fresh id.
                        val actionNodeRealm  =  realm.where(ActionNode::class.java).equalTo("key", node.key).equalTo("workflow.uuid", measurementProgram.uuid).findFirst()
                        val actionNode = actionNodeRealm ?: RealmService.getInstance().createObject(ActionNode::class.java)
                        node.id = actionNode.id
                        // Giving the unmanaged node the id of the found or created row makes
                        // copyToRealmOrUpdate overwrite that row rather than add another. The map
                        // entry is then replaced with the managed copy, so later links point to
                        // stored objects.
                        val insertedNode = realm.copyToRealmOrUpdate(node)
                        entry.setValue(insertedNode)
                    }
                    // Branches are resolved in a second pass, after every node is stored, because
                    // a branch can point to any node of the program, including one that appears
                    // later in the array.
                    for (i in 0 until nodesArray.length()) {
                        val nodeJson = nodesArray.getJSONObject(i)
                        val key = nodeJson.getString("key")
                        // resolveBranchesForNode needs the nodes map to hold every target key; the
                        // returned branches are stored before being attached to their node.
                        val branches =
                            realm.copyToRealmOrUpdate(resolveBranchesForNode(measurementProgram, nodes, nodeJson))
                        val node = nodes[key]!!
                        node.branches.addAll(branches)
                        // The root and legacy root are set from the stored node objects, so they
                        // refer to the same rows as the program's node list.
                        if (node.key == rootKey) {
                            measurementProgram.rootActionNode = node
                        }
                        if (legacyRootKey != null && key == legacyRootKey) {
                            measurementProgram.legacyRootActionNode = node
                        }
                        // Adds a node to the program's list only when no node with the same key is
                        // there yet, which keeps reruns from duplicating entries.
                        if (measurementProgram.actionNodes.where().equalTo("key", node.key).findFirst() == null) {
                            measurementProgram.actionNodes.add(node)
                        }
                    }
                    val arrayOfLegacySessionTypeKeys =
                        measurementProgramJson.optJSONArray("legacySessionTypeKeys")
                    // Each listed key must exist in the map built from the top-level
                    // legacySessionTypes, because the cast on the map lookup needs a non-null
                    // object.
                    arrayOfLegacySessionTypeKeys?.let {
                        val length = arrayOfLegacySessionTypeKeys.length()
                        for (index in 0 until length) {
                            val sessionTypeKey = arrayOfLegacySessionTypeKeys.getString(index)
                            ZYLog.log("Loading SessionType: %s into MeasurementProgram: %s", sessionTypeKey, key)
                            val sessionTypeJson = sessionTypesMap[sessionTypeKey] as JSONObject
                            addSessionTypeToMeasurementProgram(
                                sessionTypeJson,
                                measurementProgram,
                                realm
                            )
                        }
                    }
                } catch (e: JSONException) {
                    ZYLog.error(String.format("MeasurementProgram not updated: %s : %s", key, e.message), Error())
                }
            }
        }
        // Logged once after all programs, whether or not individual programs failed.
        ZYLog.log("Done updating program-product link")
    }

    /**
     * Parses a program limit. "-inf" and "+inf" give infinite bounds. Other text must be numeric,
     * or toFloat throws NumberFormatException, and it passes through Utilities.toCelsius when the
     * unit is "Fahrenheit". Example: "40" with unit "Fahrenheit" returns Utilities.toCelsius(40f),
     * while with any other unit it returns 40f.
     */
    private fun parseTemperature(temp: String, unitOfMeasure: String): Float {
        return if (temp == "-inf") {
            return Float.NEGATIVE_INFINITY
        } else if (temp == "+inf") {
            return Float.POSITIVE_INFINITY
        } else {
            if (unitOfMeasure == "Fahrenheit") {
                Utilities.toCelsius(temp.toFloat())
            } else {
                temp.toFloat()
            }
        }
    }

    /**
     * Parses a branch temperature; "program_max" and "program_min" refer to the program's own limits.
     */
    private fun parseTemperature(temp: String, program: MeasurementProgram): Float {
        // Reads the program's own stored limits as they are, with no unit conversion, since they
        // were parsed when the program was loaded. Example: for a program with max 5f, a branch
        // max of "program_max" becomes 5f.
        when (temp) {
            "+inf" -> return Float.POSITIVE_INFINITY
            "-inf" -> return Float.NEGATIVE_INFINITY
            "program_max" -> return program.max.toFloat()
            "program_min" -> return program.min
        }
        // Numeric branch bounds are converted the same way as program limits, so branch and
        // program values share one scale.
        return if (program.unitOfMeasure == "Fahrenheit") {
            Utilities.toCelsius(temp.toFloat())
        } else {
            temp.toFloat()
        }
    }





    /**
     * Reads the ActionNode from given measurementProgramJson.
     * @param measurementProgram
     * @param measurementProgramJson
     * @return HashMap<String, ActionNode>
     */
    private fun readActionNodes(
        measurementProgram: MeasurementProgram,
        measurementProgramJson: JSONObject,
        realm: Realm
    ): HashMap<String, ActionNode> {
        // Builds one unmanaged ActionNode per "actionNodes" entry, keyed by "key"; a duplicate key
        // keeps the later node. "key" and "resultVariable" are required, and the other fields
        // default when absent.
        val map = hashMapOf<String, ActionNode>()
        val nodesArray = measurementProgramJson.getJSONArray("actionNodes")
        for (i in 0 until nodesArray.length()) {
            val nodeJson = nodesArray.getJSONObject(i)
            val key = nodeJson.getString("key")

            val actionDescriptionKey = nodeJson.optString("actionDescriptionKey")
            var actionType: ActionType? = null

            // The action type is looked up by description key and storeId; when no type was loaded
            // for that key, the node's actionType is null.
            actionType =
                if (actionDescriptionKey == null) null else
                    realm.where(ActionType::class.java).equalTo("key", actionDescriptionKey)
                        .equalTo("storeId", storeId)
                        .findFirst()

            val resultVariableString = nodeJson.getString("resultVariable")

            var timeToCompleteInSeconds = nodeJson.optInt("timeToComplete", 0);
            var stopsOnNode = nodeJson.optString("stopsOnNode", null);
            var cumulativeRootTimerKey = nodeJson.optString("cumulativeRootTimerKey", null)
            var reportConfigObject: JSONObject? = nodeJson.optJSONObject("reportConfig")
            var representsWorkFlowVariable = nodeJson.optBoolean("representsWorkflowVariable", false)
            var isVirtualNode = nodeJson.optBoolean("isVirtual", false)
            var actionNodeTimerTemplateKey = nodeJson.optString("goOpsTimerTemplateKey", "")
            var goOpsVariableName = nodeJson.optString("variableName", "")

            var finalReportConfig: ActionNodeReportConfig? = null
            if (reportConfigObject != null) {
                // A reportConfig object, when present, must hold integer "section" and
                // "subsection" values, or getInt throws and the enclosing program is skipped by
                // its catch.
                var config = ActionNodeReportConfig(reportConfigObject.getInt("section"), reportConfigObject.getInt("subsection"))
                finalReportConfig = config
            }


            val actionNode = ActionNode()
            actionNode.key = key


            actionNode.timeToComplete = timeToCompleteInSeconds
            actionNode.stopsOnNode = stopsOnNode
            actionNode.cumulativeRootTimerKey = cumulativeRootTimerKey
            actionNode.resultVariableString = resultVariableString
            actionNode.actionType = actionType
            actionNode.representsWorkFlowVariable = representsWorkFlowVariable
            actionNode.virtual = isVirtualNode
            actionNode.reportConfig = finalReportConfig
            // Every node points back to its program; the lookup that reuses existing rows for this
            // program's nodes relies on this link through workflow.uuid.
            actionNode.workflow = measurementProgram
            actionNode.timerTemplateKey = actionNodeTimerTemplateKey
            actionNode.variableName = goOpsVariableName

            map[key] = actionNode
        }
        return map
    }

    /**
     * Resolves branches for a node
     * @param measurementProgram
     * @param nodesMap
     * @param nodeJson
     * @return the branches in a List<ActionBranch>
     */
    private fun resolveBranchesForNode(
        measurementProgram: MeasurementProgram,
        nodesMap: HashMap<String, ActionNode>,
        nodeJson: JSONObject
    ): List<ActionBranch> {
        // Creates new unmanaged branches for one node. "branches", "nextActionNodeKey" and
        // "branchType" are required, and every nextActionNodeKey must name a node of the same
        // program, or the !! on the map lookup throws.
        val branches: MutableList<ActionBranch> = arrayListOf()
        val branchesArray = nodeJson.getJSONArray("branches")
        for (j in 0 until branchesArray.length()) {
            val branchJson = branchesArray.getJSONObject(j)
            val nextNodeKey = branchJson.getString("nextActionNodeKey")
            val nextNode = nodesMap[nextNodeKey]!!
            val branch = ActionBranch()
            // Each branch gets a random UUID on every run, so copyToRealmOrUpdate always inserts
            // new branch rows rather than matching earlier ones.
            branch.id = UUID.randomUUID().toString()
            branch.branchType = branchJson.getString("branchType")
            // Absent bounds default to infinities, so a branch with neither "min" nor "max" covers
            // every value; "program_min" and "program_max" are resolved by the program-aware
            // parseTemperature.
            var originalMin = branchJson.optString("min", "-inf")
            branch.min = parseTemperature(originalMin, measurementProgram)
            var originalMax = branchJson.optString("max", "+inf")
            branch.max = parseTemperature(originalMax, measurementProgram)
            branch.excludeMin = branchJson.optBoolean("excludeMin", false)
            branch.excludeMax = branchJson.optBoolean("excludeMax", false)
            var inRange: Boolean? = null
            // inRange stays null when "isInRange" is absent or not a boolean, which keeps "not
            // given" apart from false.
            try {
                inRange = branchJson.getBoolean("isInRange")
            } catch (e: Exception) {
            }
            branch.inRange = inRange
            branch.timeLimit = branchJson.optInt("timeLimit", 0)
            branch.boolValue = branchJson.optBoolean("value", false)
            branch.nextActionNodeKey = nextNodeKey
            branch.nextActionNode = nextNode
            branch.workflow = measurementProgram
            // Every branch created here has expectedEvaluation set to true.
            branch.expectedEvaluation = true
            branches.add(branch)
        }
        return branches
    }


    /**
     * Adds a SessionType
     * @param sessionTypeJson
     * @param measurementProgram
     * @param realm
     */
    private fun addSessionTypeToMeasurementProgram(
        sessionTypeJson: JSONObject,
        measurementProgram: MeasurementProgram,
        realm: Realm
    ) {
        // Declared outside the try so that the error log below can name the session type even when
        // a later step fails.
        var sessionTypeKey: String? = null
        try {
            sessionTypeKey = sessionTypeJson.getString("key")
            // Looks for a session type with the same key already in this program's list; otherwise
            // a new SessionType is created.
            var sessionType = measurementProgram.legacySessionTypes.where().equalTo("key", sessionTypeKey).findFirst()
            if (sessionType == null) {
                sessionType = RealmService.getInstance().createObject(SessionType::class.java)
            }
            sessionType?.key = sessionTypeJson.optString("key", null)
            val actionSessionTypes = sessionTypeJson.getJSONArray("actionSessionTypes")
            val actionSessionTypesLength = actionSessionTypes.length()
            // Each entry needs "actionDescriptionKey", "order" and "actionNodeKey"; the first
            // missing one throws, and the session type is then not added to the program.
            for (i in 0 until actionSessionTypesLength) {
                val obj = actionSessionTypes.getJSONObject(i)
                val actionDescriptionKey = obj.getString("actionDescriptionKey")
                ZYLog.log("Loading ActionType: %s into SessionType: %s", actionDescriptionKey, sessionTypeKey)
                val order = obj.getInt("order")
                val actionNodeKey = obj.getString("actionNodeKey")

                // An existing ActionSessionType is matched on both action type key and order, so
                // the same action type at another order becomes a separate entry.
                var actionSessionType = sessionType?.actionTypes?.where()?.equalTo("actionType.key", actionDescriptionKey)?.equalTo("order", order)?.findFirst()
                if (actionSessionType == null) {
                    // New entries are appended to the session type's list right away, so later
                    // fields are set on an object the list already holds.
                    actionSessionType = RealmService.getInstance().createObject(ActionSessionType::class.java)
                    sessionType?.actionTypes?.add(actionSessionType)
                }
                actionSessionType?.order = order
                // This lookup filters by key and storeId.
                actionSessionType?.actionType = realm.where(ActionType::class.java).equalTo("key", actionDescriptionKey).equalTo("storeId", storeId).findFirst()
                actionSessionType?.actionNodeKey = actionNodeKey
            }
            if (sessionType != null) {
                // The session type is linked to the program only after all of its action entries
                // are processed.
                measurementProgram.legacySessionTypes.add(sessionType)
            }
        } catch (e: JSONException) {
            ZYLog.error(String.format("SessionType not updated: %s : %s", sessionTypeKey, e.message), Error())
        }
    }

    /**
     * Adds reportTables for program
     * @param measurementProgram
     * @param realm
     * @param storeId
     * @param dailyReportCategoriesJson
     */
    private fun readAndAddReportTablesForProgram(
        measurementProgram: MeasurementProgram,
        realm: Realm,
        storeId: Int,
        dailyReportCategoriesJson: JSONArray
    ) {
        // Builds a new list from the key strings in "dailyReportTables" and replaces the program's
        // list, so tables left out of the JSON are unlinked. Each key is looked up for the given
        // storeId, which the caller passes from the storeId field.
        val reportTables: RealmList<ReportTable> = RealmList()
        val reportTableDAO = ReportTableDAO(realm);

        for (i in 0 until dailyReportCategoriesJson.length()) {
            val jsonString = dailyReportCategoriesJson.optString(i)
            reportTables.add(reportTableDAO.getReportTableForStoreByKey(storeId, jsonString))
        }
        measurementProgram.reportTables = reportTables
    }


}
