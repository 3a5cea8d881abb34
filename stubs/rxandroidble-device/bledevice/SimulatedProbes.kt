/*
 * Stand-in: ready-made simulated devices of the four kinds the app reads (GoTemp probe, Blue2,
 * BlueTherm, Hanna pH meter), each giving the value it is handed in the byte format the app parses.
 * For the start command, parse("gotemp=25.0,blue2=4.5,bluetherm=-18,hanna=7.0") builds them.
 */
package bledevice

import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.math.roundToInt

object SimulatedProbes {
    private fun sig(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    private fun goTemp(short: String) = UUID.fromString("4134a84$short-cbfa-455a-a3a9-6b78cc64dc72")
    private val SERIAL = sig("2a25")
    private val MODEL = sig("2a24")
    private val FIRMWARE = sig("2a26")
    private val HARDWARE = sig("2a27")
    private val SOFTWARE = sig("2a28")
    private val BATTERY = sig("2a19")
    private val UART_TX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    private val UART_RX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    private fun text(s: String) = s.toByteArray()

    /** Probe in 1/16 °C (big-endian, two low bits unused), probe plugged, full battery, IR at the same value. */
    fun goTempReading(celsius: Float): ByteArray {
        val probe = (celsius * 16).roundToInt() and 0xFFFC
        val ir = ((celsius + 273.15f) / 0.02f).roundToInt()
        return byteArrayOf((probe shr 8).toByte(), probe.toByte(), 0, 0, 0x07, 0x6C, (ir shr 8).toByte(), ir.toByte(), (ir shr 8).toByte(), ir.toByte())
    }

    fun goTemp(context: Context, mac: String, celsius: Float) = SimulatedBleDevice(
        context, mac, "GoTemp $mac", mutableMapOf(
            goTemp("0") to ByteArray(1), goTemp("1") to ByteArray(0), goTemp("2") to byteArrayOf(7, 1, 3, 9, 5, 6),
            goTemp("3") to ByteArray(0), goTemp("4") to ByteArray(1),
            SERIAL to text("GT-${mac.takeLast(2)}\u0000"), HARDWARE to text("1\u0000"), SOFTWARE to text("1\u0000")
        )
    ).apply { everySecond[goTemp("1")] = goTempReading(celsius) }

    /** Temperature in hundredths of a degree Celsius: a 24-bit little-endian mantissa and exponent -2. */
    fun blue2(context: Context, mac: String, celsius: Float): SimulatedBleDevice {
        val mantissa = (celsius * 100).roundToInt()
        return SimulatedBleDevice(
            context, mac, "Blue2 $mac", mutableMapOf(
                SERIAL to text("B2-${mac.takeLast(2)}"), MODEL to text("Blue2"), FIRMWARE to text("1"), sig("fff3") to text("C"),
                sig("fff2") to byteArrayOf(mantissa.toByte(), (mantissa shr 8).toByte(), (mantissa shr 16).toByte(), -2),
                BATTERY to byteArrayOf(90), sig("fff4") to ByteArray(0)
            )
        )
    }

    /** A little-endian float from a plugged probe. */
    fun blueTherm(context: Context, mac: String, celsius: Float) = SimulatedBleDevice(
        context, mac, "BlueTherm $mac", mutableMapOf(
            HARDWARE to text("1"), FIRMWARE to text("1"), SERIAL to text("BT-${mac.takeLast(2)}"),
            sig("fff5") to ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(celsius).array(),
            BATTERY to byteArrayOf(90), sig("fff6") to ByteArray(8), sig("fff7") to ByteArray(0)
        )
    )

    /** Answers "info" with its firmware and serial number, then sends "R,<pH>,pH" every second. */
    fun hanna(context: Context, mac: String, pH: Float) = SimulatedBleDevice(
        context, mac, "Hanna $mac", mutableMapOf(UART_TX to ByteArray(0), UART_RX to ByteArray(0)),
        onWrite = { device, _, bytes -> if (String(bytes) == "info") device.notify(UART_RX, text("I,FW,1.0,SN,${mac.takeLast(2)}\r\n")) }
    ).apply { everySecond[UART_RX] = text("R,$pH,pH") }

    /** "kind=value" pairs, comma-separated; the devices get the addresses 00:00:00:00:00:01, 02, … */
    fun parse(context: Context, spec: String): List<SimulatedBleDevice> =
        spec.split(',').filter { it.isNotBlank() }.mapIndexed { i, part ->
            val (kind, value) = part.split('=').map { it.trim() }
            val mac = "00:00:00:00:00:%02X".format(i + 1)
            when (kind.lowercase()) {
                "gotemp" -> goTemp(context, mac, value.toFloat())
                "blue2" -> blue2(context, mac, value.toFloat())
                "bluetherm" -> blueTherm(context, mac, value.toFloat())
                "hanna" -> hanna(context, mac, value.toFloat())
                else -> throw IllegalArgumentException("unknown simulated device: $kind")
            }
        }
}
