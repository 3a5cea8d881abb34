/*
 * Builds, for each kind of measurement device, the stream of BLE events it produces once reading
 * starts. Hanna pH meters and GoTemp devices listen on a notification characteristic, while
 * BlueTherm and Blue2 devices poll characteristics on timers and merge the newest values with
 * combineLatest. Each branch converts raw bytes into BleEvent values through mapper functions and
 * ends with onErrorResumeNext, so an error switches to a mapper-supplied stream instead of
 * reaching the subscriber. When a required characteristic is null, the branch returns an empty
 * stream.
 */
package com.bridabex.subtemp.ble

import com.bridabex.subtemp.rxfeedback.collectData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal object StartOrStopReadingMapper : (MeasurementDevice) -> Observable<BleEvent> {
    override fun invoke(measurementDevice: MeasurementDevice): Observable<BleEvent> =
        when (measurementDevice) {
            is MeasurementDevice.HannaPHMeter -> {
                // The notification characteristic must be present, because !! throws if it is
                // null; flatMap through hannaNotificationMapper yields a flat stream of byte
                // arrays.
                val hannaNotification: Observable<ByteArray> =
                    measurementDevice.connection
                        .setupNotification(measurementDevice.hannaPHMeterServices.characteristicNotification!!)
                        .flatMap(hannaNotificationMapper)

                // collectData combines the notification bytes using a collector built for this
                // device, each result becomes a BleEvent, and hannaErrorMapper supplies the
                // fallback stream on error.
                hannaNotification.collectData(hannaCollector(measurementDevice))
                    .map(hannaEventMapper)
                    .onErrorResumeNext(hannaErrorMapper)
            }
            is MeasurementDevice.BlueThermDevice -> {
                // flatMap does not wait for a previous read to finish, so reads slower than one
                // second overlap. Once running, the combined stream emits about once a second,
                // plus one extra emission a minute, each time merging the newest values through
                // blueThermCombineLatest.
                val connection = measurementDevice.connection
                val characteristicSensorOneReading =
                    measurementDevice.blueThermDeviceServices.sensorOneReadingCharacteristic
                val characteristicBattery = measurementDevice.blueThermDeviceServices.batteryCharacteristic
                // The settings are read only once, so combineLatest pairs that single value with
                // every later temperature and battery reading.
                val characteristicInstrumentSettings = measurementDevice.blueThermDeviceServices.instrumentSettingsCharacteristic

                // combineLatest emits nothing until every source has emitted once, so a missing
                // characteristic would stall the stream; the branch gives up instead.
                if (
                    characteristicBattery == null ||
                    characteristicSensorOneReading == null ||
                    characteristicInstrumentSettings == null
                ) {
                    // An empty Observable completes at once with no events and no error.
                    Observable.empty()
                } else {
                    // Temperature is polled every second, battery every minute, settings read once
                    Observable.combineLatest(
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                            .flatMap(
                                tempObservableMapper(
                                    connection,
                                    characteristicSensorOneReading
                                )
                            ),
                        Observable.interval(0, 1, TimeUnit.MINUTES)
                            .flatMap(
                                batteryObservableMapper(
                                    connection,
                                    characteristicBattery
                                )
                            ),
                        connection.readCharacteristic(characteristicInstrumentSettings)
                            .toObservable(),
                        blueThermCombineLatest(measurementDevice)
                    ).map(blueThermEventMapper)
                        .onErrorResumeNext(blueThermErrorMapper)
                }
            }

            is MeasurementDevice.GoTempDevice -> {
                val connection = measurementDevice.connection
                // The elvis return exits invoke itself with an empty stream when the notify
                // characteristic is missing.
                val notifyCharacteristic =
                    measurementDevice.goTempDeviceServices.notifyCharacteristic ?: return Observable.empty()

                // goTempEventMapper is built with this device, unlike the Hanna event mapper, so
                // each event is produced with the device in hand.
                connection.setupNotification(notifyCharacteristic)
                    .flatMap(goTempNotificationMapper)
                    .map(goTempEventMapper(measurementDevice))
                    .onErrorResumeNext(goTempErrorMapper)
            }

            is MeasurementDevice.Blue2Device -> {

                // Uses the same polling scheme as BlueTherm but without the one-time settings
                // read; here the error mapper is also constructed with the device.
                val connection = measurementDevice.connection
                val temperatureFloatCharacteristic = measurementDevice.blue2DeviceServices.temperatureFloatCharacteristic
                val batteryLevelCharacteristic = measurementDevice.blue2DeviceServices.batteryLevelCharacteristic

                // Both characteristics must be present, because combineLatest needs a first value
                // from each source before it emits anything.
                if (
                    temperatureFloatCharacteristic == null ||
                    batteryLevelCharacteristic == null
                ) {
                    Observable.empty()
                } else {
                    // Temperature is polled every second, battery level every minute
                    Observable.combineLatest(
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                            .flatMap(
                                temperatureObservableMapper(
                                    connection,
                                    temperatureFloatCharacteristic
                                )
                            ),
                        Observable.interval(0, 1, TimeUnit.MINUTES)
                            .flatMap(
                                batteryLevelObservableMapper(
                                    connection,
                                    batteryLevelCharacteristic
                                )
                            ),
                        blue2CombineLatest(measurementDevice)
                    ).map(blue2EventMapper)
                        .onErrorResumeNext(blue2ErrorMapper(measurementDevice))
                }
            }
        }

}
