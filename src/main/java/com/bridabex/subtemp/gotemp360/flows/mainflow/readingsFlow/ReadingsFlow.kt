/*
 * Drives a screen that loads sensor readings for one piece of equipment and exports them as a CSV
 * file. Events pass through stepper, which only produces new State values. The two feedbacks watch
 * derived state properties (loadReadings and exportData) and, when those are non-null, run the
 * network call or the file write, sending result events back into stepper. Loading runs whenever
 * dataState is IsLoading. Export moves from Idle to WritingToFile to ChoosingMethod and back to
 * Idle, and a route is set when email or Dropbox is picked. The renderer turns each state into a
 * view model plus at most one modal.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.ObservableSchedulerContext
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlow
import com.feedbacktree.flow.core.react
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.gotemp360.services.EquipmentReadingsResponse
import com.bridabex.subtemp.gotemp360.services.ReadingsQueryKey
import com.bridabex.subtemp.gotemp360.services.ReadingsRequestParams
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.BottomSheetAlert
import com.bridabex.subtemp.rxfeedback.LoadState
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.FileUtil
import com.bridabex.subtemp.utilities.daysAgo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import modals.LoadingModal
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The initial state is built from the equipment alone. The flow's Unit output is produced only
 * when BackPressed reaches endFlow.
 */
val ReadingsFlow: Flow<EquipmentWithType, State, Event, Unit, Any> =
    Flow(
        initialState = { State(it) },
        stepper = ::stepper,
        feedbacks = listOf(loadReadingsFeedback(), exportDataFeedback()),
        renderer = { state, context ->
            val model = ReadingsViewModel(state, context.sink)
            val modal = when {
                // The error check comes first, so if a load failed while a file is being written,
                // the alert is shown instead of the loading modal.
                state.dataState is LoadState.Error<*> -> AlertModal(
                    buttonConfiguration = mapOf(
                        AlertModal.Button.POSITIVE to getString(R.string.dismiss)
                    ),
                    title = getString(R.string.failed_to_load_equipment_readings),
                    actionHandler = {
                        context.sendEvent(
                            Event.DismissedErrorDialog
                        )
                    }
                )
                // The loading modal covers exactly the WritingToFile phase. ExportedData moves
                // export to ChoosingMethod, which removes the modal.
                state.exportDataState is State.ExportDataState.WritingToFile -> LoadingModal(
                    message = getString(R.string.exporting_data_)
                )
                else -> null
            }
            ModalContainerScreen(
                model = model,
                modal = modal
            )
        }
    )

/**
 * Each action's event carries the file path, so stepper can build the email or Dropbox route
 * directly from the event. Cancelling sends CancelExport, which returns export to Idle.
 */
private fun buildExportDataDialog(readingsFile: String): BottomSheetAlert<Event> {
    return BottomSheetAlert(
        id = "export_data",
        title = getString(R.string.send_to_),
        cancelButtonEvent = Event.CancelExport,
        alertActions = listOf(
            AlertAction(
                title = getString(R.string.dropbox),
                event = Event.UploadToDropBox(readingsFile)
            ),
            AlertAction(
                title = getString(R.string.email),
                event = Event.SendByEmail(readingsFile)
            )
        )
    )
}

/**
 * Serializes the readings to CSV and writes the bytes to the target file on the io scheduler. It
 * then reports the absolute path as ExportedData, so stepper can offer the send options.
 */
private fun exportDataFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> {
    return react(State::exportData) {
        Observable.create<Event> { emitter ->
            val csvString = it.readings.toCSVString()
            val fileOutputStream = FileOutputStream(it.file)
            val array = csvString.toByteArray()
            fileOutputStream.write(array)
            fileOutputStream.close()
            emitter.onNext(Event.ExportedData(it.file.absolutePath))
        }.subscribeOn(
            Schedulers.io()
        )
    }
}

/**
 * Requests readings for the current store and the equipment's container key, with both dates sent
 * as ISO 8601 UTC strings. A response is wrapped as a Success result.
 */
private fun loadReadingsFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> {
    return react(State::loadReadings) {
        RestClientFactory.sensorsService()
            .equipmentReadings(
                EntityManager.currentStore().number,
                it.readingsRequestParams.productContainerKey,
                DateHelper.iso8601UTCStringFromDate(it.readingsRequestParams.fromDate),
                DateHelper.iso8601UTCStringFromDate(it.readingsRequestParams.toDate)
            )
            .toObservable()
            .map<Event> { equipmentReadingsResponse ->
                Event.ReceivedEquipmentReadings(
                    Result.Success(
                        equipmentReadingsResponse
                    )
                )
            }
            .onErrorReturn {
                // Every error, whatever its cause, becomes the same Failure event and the original
                // exception is dropped. The stream therefore emits an event instead of erroring,
                // and stepper handles it through reduce like any other result.
                Event.ReceivedEquipmentReadings(Result.Failure(RequestError(0, "")))
            }
    }
}

/**
 * Non-null only during WritingToFile, which is what exportDataFeedback reacts to. The value is
 * rebuilt from the loaded response each time the getter is read.
 */
val State.exportData: ExportData?
    get() {
        return if (exportDataState is State.ExportDataState.WritingToFile) {
            // Requires at least one temperature date across all sensors, otherwise the !! throws.
            // Reaching WritingToFile requires a Loaded dataState with at least one temperature
            // date.
            val start =
                equipmentReadingsResponse.temperatureMeasurements.map { it.dates }.flatten().minOrNull()!!
            val end =
                equipmentReadingsResponse.temperatureMeasurements.map { it.dates }.flatten().maxOrNull()!!
            // The ssss field pads seconds to four digits, so 7 seconds prints as 0007. The default
            // locale is used.
            val formatter = SimpleDateFormat(
                "dd-MM-yyyy-HH-mm-ssss",
                Locale
                    .getDefault()
            )
            // For type name T and equipment name E, the name is
            // T_E_sensor_readings_<start>_to_<end>.csv, spanning the earliest to latest
            // temperature date.
            val titleBase =
                "${equipment.equipmentTypeName}_${equipment.name}_sensor_readings_${formatter.format(
                    start
                )}_to_${formatter.format(
                    end
                )}.csv"
            val file = FileUtil(SubWayApplication.getAppContext()).getFile(titleBase)

            // Both lists are sorted by MAC address so that zip pairs series by position. zip stops
            // at the shorter list, so with 3 temperature and 2 humidity sensors, only the first 2
            // temperature sensors in MAC order are exported.
            val sortedByMacAddressTemperatures =
                equipmentReadingsResponse.temperatureMeasurements.sortedBy {
                    it.sensorMacAddress
                }
            val sortedByMacAddressHumidities =
                equipmentReadingsResponse.humidityMeasurements.sortedBy {
                    it.sensorMacAddress
                }

            // The per-sensor lists are flattened and then sorted by date across all sensors.
            // sortedBy is stable, so readings that share a date keep their MAC address order.
            val readings =
                sortedByMacAddressTemperatures.zip(
                    sortedByMacAddressHumidities
                ).map { (temp, humidity) ->
                    val macAddress = temp.sensorMacAddress
                    // zip truncates here too: 10 temperature values and 8 humidity values yield 8
                    // readings, dated with the first 8 temperature dates.
                    val tempPlusHumidity = temp.values.zip(humidity.values)
                    // The value at each index was taken at the temperature measurement's date of the same index
                    val readingsForMacAddress =
                        tempPlusHumidity.mapIndexed { index, (tempValue, humidityValue) ->
                            Reading(
                                temp.dates[index],
                                Temperature(tempValue.toFloat()),
                                humidityValue.toFloat(),
                                macAddress
                            )
                        }
                    readingsForMacAddress
                }.flatten().sortedBy { it.date }
            ExportData(readings = readings, file)
        } else {
            null
        }
    }

/**
 * Non-null only while dataState is IsLoading, which is what makes loadReadingsFeedback issue a
 * request. SelectedReadingsFilter is the stepper case that sets IsLoading.
 */
val State.loadReadings: LoadReadings?
    get() {
        val from = 0.daysAgo()
        // The filter's start date is passed to ReadingsRequestParams ahead of the value from
        // 0.daysAgo(). The same query key is used for every filter.
        val to = selectedFilter.fromDate()
        return if (dataState is LoadState.IsLoading<*>) {
            LoadReadings(
                ReadingsRequestParams(
                    equipment.iotId,
                    to,
                    from
                ),
                query = ReadingsQueryKey.MeasurementsByEquipmentForOneDay
            )
        } else {
            null
        }
    }

/**
 * Each event yields either a new state via advance or, for BackPressed, the end of the flow. Side
 * effects happen only in the feedbacks that react to the resulting state.
 */
fun stepper(
    state: State,
    event: Event
): Step<State, Unit> {
    // Results are folded into dataState by reduce. DismissedErrorDialog then resets to Initial,
    // which removes the error alert because the renderer shows it only for Error.
    return when (event) {
        is Event.ReceivedEquipmentReadings -> advance(
            state.copy(
                dataState = state.dataState.reduce(
                    event.result
                )
            )
        )
        is Event.DismissedErrorDialog -> advance(
            state.copy(
                dataState = LoadState.Initial()
            )
        )
        is Event.SelectedReadingsFilter -> advance(
            state.copy(
                dataState = LoadState.IsLoading<EquipmentReadingsResponse>(),
                selectedFilter = event.readingsFilter
            )
        )
        Event.BackPressed -> endFlow()
        is Event.ExportDataClicked -> advance(
            state.copy(
                exportDataState = when (state.dataState) {
                    is LoadState.Loaded -> if (state.equipmentReadingsResponse.temperatureMeasurements.any { it.dates.isNotEmpty() }) {
                        // Entering WritingToFile makes exportData non-null, which both starts the
                        // file write and shows the loading modal.
                        State.ExportDataState.WritingToFile
                    } else {
                        // A loaded response with no temperature dates, or data that is not loaded,
                        // only sets export to Idle, so nothing is written.
                        State.ExportDataState.Idle
                    }
                    else -> State.ExportDataState.Idle
                }
            )
        )
        is Event.ExportedData -> advance(
            state.copy(
                exportDataState = State.ExportDataState.ChoosingMethod(
                    buildExportDataDialog(
                        event.csvReadingsFile
                    )
                )
            )
        )
        is Event.CancelExport -> advance(
            state.copy(
                exportDataState = State.ExportDataState.Idle
            )
        )
        // ExportDone only clears route, because exportDataState was already set to Idle when the
        // route was chosen.
        Event.ExportDone -> advance(
            state.copy(
                route = null
            )
        )
        is Event.SendByEmail ->
	        advance(
		        state.copy(
			        route = State.ReadingsRoute.Email(
				        event.csvReadingsFile,
				        getString(
					        R.string.s_360_data_,
					        getString(R.string.sensename),
					        state.equipment.name,
					        state.selectedFilter.description()
				        )
			        ),
			        exportDataState = State.ExportDataState.Idle
		        )
	        )
        is Event.UploadToDropBox -> advance(
            state.copy(
                route = State.ReadingsRoute.DropBox(
                    event.csvReadingsFile
                ),
                exportDataState = State.ExportDataState.Idle
            )
        )
    }
}
