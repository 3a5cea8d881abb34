/*
 * Decodes raw Bluetooth LE bytes into one temperature reading that holds a probe temperature, an
 * infrared temperature, probe and charger flags, battery voltage, level and low flag, the owning
 * device and a creation date. Each of three static factories decodes a different byte layout and
 * fills a fresh instance through the setters. getMethod and getActiveTemperature then pick the
 * probe or infrared value from the probe-plugged flag. The object is Parcelable: writeToParcel and
 * the Parcel constructor must keep the same field order, and the device is not carried across.
 */
package com.bridabex.subtemp.ble;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.realm.pojos.Temperature;
import com.bridabex.subtemp.utilities.Constants;
import com.bridabex.subtemp.utilities.Prefs;
import com.bridabex.subtemp.utilities.Utilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Objects;

public class DeviceValues implements Parcelable, Readings {

    private boolean        isThermocouplePlugged = false;
    private boolean             isChargerPlugged = false;

    /**
     * Only setBatteryVoltage writes this, and only the GoTemp factory calls that; readings from
     * the other factories keep 0.
     */
    private float batteryVoltage;

    /**
     * Set either by a factory from the battery byte or by setBatteryVoltage from its voltage bands
     * (0 to 5).
     */
    private int batteryLevel;

    private float thermocoupleTemperature;

    private float          infraredTemperature;

    private boolean              isBatteryLow = false;

    /**
     * Not written to a Parcel, so it is null on any instance rebuilt by CREATOR.
     */
    private MeasurementDevice measurementDevice;

    /**
     * Set when the object is built, kept through a parcel; equals and hashCode use it with the
     * device MAC, so readings built at different instants are never equal.
     */
    private Date date = new Date();

    /**
     * Package-private: instances come from the static factories or from a Parcel.
     */
    DeviceValues() {
    }


    /**
     *
     * @param value Temperature Descriptor
     * @param battery   Battery byte
     * @param code   error code bytes
     */
    public static DeviceValues BlueThermDeviceValues(byte[] value, byte[] battery, byte[] code, MeasurementDevice measurementDevice) {

        // Reads the first four bytes as a little-endian IEEE float, so value needs at least four
        // bytes or ByteBuffer throws BufferUnderflowException.
        float temperature = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getFloat();

        // About 16.67 counts per level; for example a battery byte of 100 gives (int) 6.0 - 1 = 5,
        // and 50 gives 2.
        int level = (int)(battery[0] / 16.666666f) - 1;

        // Low nibble of code[6] equal to 3 means no probe, so the reading is infrared; code needs
        // at least seven bytes.
        boolean plugged = (code[6] & 0x0f) != 3;

        DeviceValues reading = new DeviceValues();

        // Only the field matching the active sensor is filled; the other stays 0.
        if (plugged)
            reading.setThermocoupleTemperature(temperature);
        else
            reading.setInfraredTemperature(temperature);

        reading.setThermocouplePlugged(plugged);

        reading.setBatteryLevel(level);
        // Low is derived from the level, so battery bytes 17 to 33 (level 0) mark the battery low.
        reading.setBatteryLow(reading.getBatteryLevel() == 0);

        reading.measurementDevice = measurementDevice;

        return reading;
    }

    /**
     *
     * @param value     thermometer bytes
     * @param battery   battery bytes
     * @param unit      temperature unit of the thermometer bytes
     * @param measurementDevice owner of this reading
     *
     * @return DeviceValues
     */
    public static DeviceValues Blue2DeviceValues(byte[] value, byte[] battery, String unit, MeasurementDevice measurementDevice) {

        // Byte 3 is a signed decimal exponent; bytes 0 to 2 are an unsigned little-endian 24-bit
        // mantissa, masked with 0xff to drop sign extension.
        byte b3  = value[3];
        int  b2a = value[2] & 0xff;
        int  b1a = value[1] & 0xff;
        int  b0a = value[0] & 0xff;

        int b2b = (b2a << 16) | (b1a << 8) | b0a;

        // 24-bit two's complement
        if (b2b >= 0x800000)
        {
          // Example: bytes FF FF 38 give 16777016, and -(16777216 - 16777016) = -200.
          b2b = -(16777216 - b2b);
        }

        // With an exponent byte of 0xFF (-1), a mantissa of -200 becomes -20.0.
        float temp = (float) (b2b * Math.pow(10, b3));

        // Any unit string containing "f" or "F" routes the value through Utilities.toCelsius;
        // other units are stored as decoded.
        temp = (unit.toLowerCase().contains("f")) ? Utilities.toCelsius(temp) : temp;

        // 200/12 is the same 16.67-per-level scale as BlueTherm, so a battery byte of 100 also
        // gives level 5.
        int battery_level = (int)(battery[0] / (200/12f)) - 1;

        DeviceValues reading = new DeviceValues();
        reading.setThermocoupleTemperature(temp);
        // This layout always counts as a probe reading; the infrared temperature stays 0.
        reading.setThermocouplePlugged(true);
        reading.setBatteryLevel(battery_level);
        reading.setBatteryLow(reading.getBatteryLevel() == 0);
        reading.measurementDevice = measurementDevice;

        return reading;
    }


    /**
     *
     * @param value   raw value
     * @param measurementDevice GoTemp ble device owner of this reading
     *
     * @return Ble device values
     */
    public static DeviceValues GoTempDeviceValues(byte[] value, boolean isNotify, MeasurementDevice measurementDevice) {

        // A null or empty value still returns this reading with only the device set and every
        // other field at its default.
        DeviceValues reading = new DeviceValues();
        reading.measurementDevice = measurementDevice;

        // Needed for the Prefs lookups that control ambient and probe corrections.
        Context context = SubWayApplication.getAppContext();

        if (value != null && value.length > 0) {

            // Each pass appends three characters at its end, so the builder length is three times
            // the bytes already visited and the length tests below act as a pass counter. Probe
            // blocks run from the second pass, battery from the third and infrared from the
            // fourth. Every pass decodes the whole packet again and overwrites the same fields, so
            // the last pass decides the result.
            final StringBuilder stringBuilder = new StringBuilder(value.length);
            int i = 0;
            for(byte byteChar : value) {
                byte currentByte = value[i];

                float ambient_temperature_ir = 0.0f;

                if (stringBuilder.length() > 6) {

                    // Big-endian 16-bit count from bytes 6 and 7 at 0.02 K per count, shifted to
                    // Celsius; for example 0x3A98 = 15000 gives 300 - 273.15 = 26.85.
                    ambient_temperature_ir = (float) (((value[6] & 0xFF) * 256.0f + (value[7] & 0xFF))* 0.02f - 273.15);
                    reading.setInfraredTemperature(ambient_temperature_ir);
                }

                float ir_self_temperature = 0.0f;

                if (stringBuilder.length() > 8) {

                    // Same scale on bytes 8 and 9 for the infrared sensor's own temperature, used
                    // only by the ambient correction below.
                    ir_self_temperature = ((value[8] & 0xFF) * 256.0f + (value[9] & 0xFF))* 0.02f - 273.15f;
                }

                int ambiantEnabled = Prefs.getInfraredCorrRelativeToAmbientEnabled(context);
                // Runs only when the preference equals 1, the infrared value is below 25 and the
                // packet came from a notification. On passes before infrared is decoded both
                // temperatures are 0, so the result is 0.
                if (ambiantEnabled == 1 && ambient_temperature_ir < 25.0  && isNotify) {

                    float ambiantTemperatureFactorCorrection = Float.parseFloat(Prefs.getAmbientCorrectionFactor(context));
                    // Adds factor times the gap to the sensor temperature; for example ir 20, self
                    // 22 and factor 0.5 give 20 + 0.5 * (-2) = 19. A non-numeric factor makes
                    // Float.parseFloat throw NumberFormatException.
                    ambient_temperature_ir =  (ambient_temperature_ir + ambiantTemperatureFactorCorrection * (ambient_temperature_ir - ir_self_temperature));
                    reading.setInfraredTemperature(ambient_temperature_ir);
                }

                // Battery monitoring and charging detection.
                if (stringBuilder.length() > 4) {
                    boolean bState;
                    boolean bChrg;

                    // Generic Battery Monitoring.
                    bState = (value[4] & 0x40) != 0;
                    bChrg  = (value[4] & 0x80) != 0;
                    // Byte 4: battery low when bit6 = 1
                    // Byte 4: battery charging when bit7 = 1
                    reading.setBatteryVoltage(((((value[4] & 0xff) & 0x0f)*256.0f + (value[5] & 0xff)) / 2047.0f * 1.532f / 0.33f));

                    reading.setChargerPlugged(bChrg);
                    // The low flag comes from bit 6 here, not from the level set by
                    // setBatteryVoltage.
                    reading.setBatteryLow(bState);
                }

                // Thermocouple plugged detection.
                if (stringBuilder.length() > 2) {

                    // bit 0 of [3] indicates probe state
                    byte b2 = value[2];
                    byte b3 = value[3];

                    // A clear bit 0 of byte 3 means the probe is plugged.
                    boolean cState = (b3 & 0x01) == 0;
                    reading.setThermocouplePlugged(cState);
                }

                if (stringBuilder.length() > 0) {

                    // Get the temperature from bytes 1 and 0, ignoring 2 lsb.
                    int probe_temp_u =  ((value[1] & 0xff) & 0xFC);
                    int probe_temp_mul = ((value[0] & 0xff) & 0xFF);

                    // Units of 1/16 degree; for example byte 0 = 0x01 and byte 1 = 0x94 give 148 +
                    // 256 = 404, and 404 / 16 = 25.25.
                    int probe_temp_s = (probe_temp_u + probe_temp_mul * 256);
                    // Bit 7 of the high byte is the sign. A negative count goes through
                    // Utilities.unsignedComplement plus one, and the sign is applied after
                    // scaling.
                    boolean is_neg = (probe_temp_mul & 0x80) != 0;

                    if(is_neg) {
                        probe_temp_s = Utilities.unsignedComplement(probe_temp_s) + 1;
                    }

                    float probe_temp_f =  probe_temp_s / 16f;

                    if (is_neg) {
                        probe_temp_f = -probe_temp_f;
                    }

                    float probe_temperaturemp = probe_temp_f;
                    // The uncorrected value is kept when probe correction is off.
                    reading.setThermocoupleTemperature(probe_temperaturemp);

                    if (Prefs.isProbeCorrectionEnabled(context)) {

                        String polyCorrection = Prefs.getProbeCorrectionPoly(context);

                        // Whitespace is removed first, so "0.5; 1.02" parses the same as
                        // "0.5;1.02".
                        polyCorrection = polyCorrection.replaceAll("\\s+","");

                        // Coefficients are separated by ';', with the constant term first. An
                        // empty or non-numeric term makes Float.parseFloat throw
                        // NumberFormatException.
                        String[] probeCorrections = polyCorrection.split(";");

                        // Polynomial correction: sum of coefficient[j] * temperature^j
                        float sum = 0.0f;
                        float temp = 1.0f;

                        float[] correction = new float[probeCorrections.length];
                        for (int j = 0; j <= probeCorrections.length - 1; j++) {

                            correction[j] = Float.parseFloat(probeCorrections[j]);
                            sum += correction[j] * temp;
                            // temp holds probe_temp_f to the power j; for example "0.5;1.02" at
                            // 25.0 gives 0.5 + 1.02 * 25 = 26.0.
                            temp *= probe_temp_f;
                        }

                        reading.setThermocoupleTemperature(sum);
                    }
                }

                // This append is what advances the pass counter used above, and i follows the loop
                // position.
                stringBuilder.append(String.format("%02X ", value[i++]));
            }
        }

        return  reading;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        DeviceValues that = (DeviceValues) o;

        // Compares only the device MAC and creation date, not the temperatures. Instances rebuilt
        // from a Parcel have no measurementDevice and compare with a null MAC.
        if (!Objects.equals(macAddress(measurementDevice), macAddress(that.measurementDevice)))    return false;

        return date.equals(that.date);
    }

    @Override
    public int hashCode()
    {
        // Uses the same MAC and date as equals, so equal readings hash alike.
        return Objects.hash(macAddress(measurementDevice), date);
    }

    private static Object macAddress(MeasurementDevice device) {
        // Null when the reading has no device, as after a Parcel round trip.
        return device == null ? null : device.getBleDevice().getMacAddress();
    }

    @NonNull
    public Constants.MeasurementMethod getMethod() {

        return isThermocouplePlugged() ? Constants.MeasurementMethod.PROBE : Constants.MeasurementMethod.INFRARED;
    }

    /**
     *
     * @return the active temperature applied
     */
    @NonNull
    public Temperature getActiveTemperature() {

        // Builds a new Temperature on every call from whichever sensor the probe flag selects.
        return isThermocouplePlugged() ? new Temperature(getThermocoupleTemperature()) : new Temperature(getInfraredTemperature());
    }

    /**
     * Returns the date of when this device values was produced.
     *
     * @return Date
     */
    @Override
    public Date getDate()
    {
        return date;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public boolean isBatteryLow() {
        return isBatteryLow;
    }

    public boolean isChargerPlugged() {
        return isChargerPlugged;
    }

    public boolean isThermocouplePlugged() {
        return     isThermocouplePlugged;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    public float getThermocoupleTemperature() {
        return thermocoupleTemperature;
    }

    public float getInfraredTemperature() {
        return infraredTemperature;
    }

    /**
     *
     * @return MeasurementDevice
     */
    @Override
    public MeasurementDevice getMeasurementDevice()
    {
        return measurementDevice;
    }

    public void setThermocouplePlugged(boolean pluggedProbe) {
        this.isThermocouplePlugged = pluggedProbe;
    }

    public void setChargerPlugged(boolean chargerPlugged) {
        this.isChargerPlugged = chargerPlugged;
    }

    /**
     * Stores the voltage and maps it to a level in 0.1 to 0.2 V bands: below 3.45 gives 0, 3.6
     * gives 2, and 3.95 or more gives 5. NaN matches no band and leaves the level unchanged. The
     * low flag is not touched here.
     */
    public void setBatteryVoltage(float batteryVoltage) {

        double voltage = batteryVoltage;
        this.batteryVoltage = batteryVoltage;

        if (voltage < 3.45 ) {
             this.setBatteryLevel(0);
        }
        else
        if ((voltage >= 3.45) && (voltage < 3.55)) {
             this.setBatteryLevel(1);
        }
        else
        if ((voltage >= 3.55) && (voltage < 3.75)) {
             this.setBatteryLevel(2);
        }
        else
        if ((voltage >= 3.75) && (voltage < 3.85)) {
             this.setBatteryLevel(3);
        }
        else
        if ((voltage >= 3.85) && (voltage < 3.95)) {
             this.setBatteryLevel(4);
        }
        else
        if ((voltage >= 3.95)) {
             this.setBatteryLevel(5);
        }

    }

    public void setBatteryLow(boolean batteryLow) {
        isBatteryLow = batteryLow;
    }

    /**
     * Private, so outside code sets the level only through setBatteryVoltage.
     */
    private void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setThermocoupleTemperature(float thermocoupleTemperature) {
        this.thermocoupleTemperature = thermocoupleTemperature;
    }

    public void setInfraredTemperature(float infraredTemperature) {
        this.infraredTemperature = infraredTemperature;
    }

    @Override
    public String toString() {
        return "DeviceValues{" +
                "thermocoupleTemperature=" + thermocoupleTemperature +
                ", infraredTemperature=" + infraredTemperature +
                ", isThermocouplePlugged=" + isThermocouplePlugged +
                ", isChargerPlugged=" + isChargerPlugged +
                ", batteryVoltage=" + batteryVoltage +
                ", batteryLevel=" + batteryLevel +
                ", isBatteryLow=" + isBatteryLow +
                ", date=" + date +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order must match the Parcel constructor. The device, a live connection, is not
        // written: a restored reading has no device.
        dest.writeFloat(thermocoupleTemperature);
        dest.writeInt(isThermocouplePlugged ? 1 : 0);
        dest.writeInt(isChargerPlugged ? 1 : 0);
        dest.writeFloat(batteryVoltage);
        dest.writeFloat(infraredTemperature);
        dest.writeInt(isBatteryLow ? 1 : 0);
        dest.writeInt(batteryLevel);
        // Stored as epoch milliseconds so the creation date, and with it equality, survives the
        // round trip.
        dest.writeLong(date.getTime());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; measurementDevice is left null.
     */
    protected DeviceValues(Parcel in)
    {
        thermocoupleTemperature = in.readFloat();
        isThermocouplePlugged = in.readInt() == 1;
        isChargerPlugged = in.readInt() == 1;
        batteryVoltage = in.readFloat();
        infraredTemperature = in.readFloat();
        isBatteryLow = in.readInt() == 1;
        batteryLevel = in.readInt();
        date = new Date(in.readLong());
    }

    /**
     * Android builds Parcelable instances through this static CREATOR field.
     */
    public static final Creator<DeviceValues> CREATOR = new Creator<DeviceValues>() {
        @Override
        public DeviceValues createFromParcel(Parcel in) {
            return new DeviceValues(in);
        }

        @Override
        public DeviceValues[] newArray(int size)
        {
            return new DeviceValues[size];
        }
    };
}
