// Stand-in for the attendance server that the app's ApiService calls, which can't be had here.
// A small working replacement on this machine: every endpoint computes its reply from the request
// and an in-memory store seeded from seed.json beside this file. It runs in-process for tests
// and the launcher, or alone:  mvn -q test-compile exec:java -Dexec.classpathScope=test
//   -Dexec.mainClass=com.synolix.hadirbjw.stub.AttendanceServerKt -Dexec.args=8080
package com.synolix.hadirbjw.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class AttendanceServer(port: Int = 0, seedFile: File = File("stubs/server/seed.json")) {

    class Office(val latitude: Double, val longitude: Double, val radius: Int)

    class Employee(
        val id: Int, val nip: String, val name: String, val email: String, var password: String?,
        var active: Boolean, var macAddress: String?, val jabatan: String, val workUnit: String,
        val golongan: String, val tunjanganMaksimal: Long, val isLeader: Int, val office: Office?,
        val shifts: List<Map<String, Any?>>, var avatarUrl: String? = null
    )

    class Attendance(
        val id: Int, val nip: String, val date: LocalDate, val shiftId: Int,
        var masuk: LocalTime? = null, var keluar: LocalTime? = null,
        var latMasuk: String? = null, var longMasuk: String? = null,
        var latKeluar: String? = null, var longKeluar: String? = null,
        var fotoMasuk: String? = null, var fotoKeluar: String? = null,
        var isLuar: Int = 0, var keterangan: String? = null, var footprint: String? = null,
        var processAt: LocalDateTime = LocalDateTime.MIN
    )

    class Special(val id: Int, val nip: String, val date: LocalDate, val jenis: String, val tipe: String,
                  val judul: String, val isLuar: Int, val file: String?)

    private val TIME = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val employees = mutableListOf<Employee>()
    val attendance = mutableListOf<Attendance>()
    private val special = mutableListOf<Special>()
    private val tokens = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, ByteArray>()
    val resetRequests = mutableListOf<String>()
    /** The stored files that have been fetched, by URL, in order. */
    val servedFiles = mutableListOf<String>()
    private var nextId = 1
    /** The largest photo taken, in bytes; a larger one gets HTTP 413. */
    @Volatile var sizeLimit: Long

    /** How long a submission waits in the queue before it is processed; none by default. */
    @Volatile var queueDelay: Duration = Duration.ZERO

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        @Suppress("UNCHECKED_CAST")
        val seed = gson.fromJson(seedFile.readText(), Map::class.java) as Map<String, Any?>
        sizeLimit = (seed["size_limit_bytes"] as Double).toLong()
        val today = LocalDate.now()
        @Suppress("UNCHECKED_CAST")
        for (e in seed["employees"] as List<Map<String, Any?>>) {
            val office = (e["office"] as Map<*, *>?)?.let {
                Office(it["latitude"] as Double, it["longitude"] as Double, (it["radius"] as Double).toInt())
            }
            employees += Employee(
                (e["id"] as Double).toInt(), e["nip"] as String, e["name"] as String, e["email"] as String,
                e["password"] as String?, e["active"] as Boolean, e["mac_address"] as String?,
                e["jabatan"] as String, e["work_unit"] as String, e["golongan"] as String,
                (e["tunjangan_maksimal"] as Double).toLong(), (e["is_leader"] as Double).toInt(), office,
                (e["shifts"] as List<Map<String, Any?>>).map { s -> s.mapValues { (_, v) -> if (v is Double) v.toInt() else v } }
            )
        }
        @Suppress("UNCHECKED_CAST")
        for (a in seed["attendance"] as List<Map<String, Any?>>) {
            attendance += Attendance(
                nextId++, a["nip"] as String, today.minusDays((a["days_ago"] as Double).toLong()),
                (a["shift_id"] as Double).toInt(),
                (a["masuk"] as String?)?.let(LocalTime::parse), (a["keluar"] as String?)?.let(LocalTime::parse),
                a["latitude"]?.toString(), a["longitude"]?.toString(),
                a["keluar"]?.let { a["latitude"]?.toString() }, a["keluar"]?.let { a["longitude"]?.toString() }
            )
        }
        @Suppress("UNCHECKED_CAST")
        for (s in seed["special"] as List<Map<String, Any?>>) {
            special += Special(
                nextId++, s["nip"] as String, today.minusDays((s["days_ago"] as Double).toLong()),
                s["jenis"] as String, s["tipe"] as String, s["judul"] as String,
                (s["is_luar"] as Double).toInt(), s["file"] as String?
            )
        }
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { ex ->
            try {
                synchronized(this) { handle(ex) }
            } catch (e: Exception) {
                send(ex, 500, mapOf("status" to false, "message" to "Kesalahan server: ${e.message}"))
            }
        }
    }

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun start(): AttendanceServer = apply { server.start() }
    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        val method = ex.requestMethod
        if (path.startsWith("files/")) {
            val bytes = files[path.removePrefix("files/")] ?: return send(ex, 404, mapOf("status" to false, "message" to "File tidak ditemukan"))
            servedFiles += baseUrl + path
            ex.responseHeaders.add("Content-Type", "image/jpeg")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            return
        }
        when ("$method $path") {
            "POST login" -> return login(ex, json(ex))
            "POST user-activation" -> return activate(ex, json(ex))
            "POST forget-password" -> return forgetPassword(ex, json(ex))
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = tokens[token]?.let { nip -> employees.first { it.nip == nip } }
            ?: return send(ex, 401, mapOf("status" to false, "message" to "Unauthenticated."))
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when ("$method $path") {
            "GET profile" -> ok(ex, "Data profil", profile(user))
            "POST avatar" -> avatar(ex, user, multipart(ex))
            "GET absen/list-shift" -> ok(ex, "Daftar shift", listShift(user))
            "POST absen/isInRange" -> isInRange(ex, user, json(ex))
            "POST absen/doAbsen" -> doAbsen(ex, user, multipart(ex), user.shifts.firstOrNull()?.get("as_id") as Int?)
            "POST absen/do-absen-shift" -> multipart(ex).let { doAbsen(ex, user, it, it["shift_id"]?.text()?.toIntOrNull()) }
            "GET absen/today" -> ok(ex, "Presensi hari ini", today(user))
            "GET absen/history" -> history(ex, user, query)
            "GET absen/khusus" -> ok(ex, "Riwayat ${query["jenis"]}", khusus(user, query["jenis"]))
            "GET summary" -> ok(ex, "Ringkasan bulan ini", summary(user))
            "GET absen/current" -> ok(ex, "Shift dan ringkasan", current(user))
            "GET absen/sesi-aja" -> send(ex, 200, mapOf("footprint_key" to UUID.randomUUID().toString()))
            else -> send(ex, 404, mapOf("status" to false, "message" to "Endpoint tidak ditemukan"))
        }
    }

    // ---- accounts ----

    private fun login(ex: HttpExchange, body: JsonObject) {
        val user = employees.firstOrNull { it.email.equals(body.str("username"), ignoreCase = true) }
        val refusal = when {
            user == null -> "Email tidak terdaftar"
            !user.active -> "Akun belum diaktivasi"
            user.password != body.str("password") -> "Password salah"
            user.macAddress != body.str("mac_address") -> "Akun terdaftar di perangkat lain"
            else -> null
        }
        if (refusal != null) return send(ex, 200, mapOf("status" to false, "message" to refusal, "token" to null, "data" to null))
        val token = UUID.randomUUID().toString()
        tokens[token] = user!!.nip
        send(ex, 200, mapOf("status" to true, "message" to "Login berhasil", "token" to token, "data" to profile(user)))
    }

    private fun activate(ex: HttpExchange, body: JsonObject) {
        val user = employees.firstOrNull { it.nip == body.str("nip") }
        val password = body.str("password").orEmpty()
        val refusal = when {
            user == null -> "NIP tidak terdaftar"
            user.active -> "Akun sudah aktif"
            !user.email.equals(body.str("email"), ignoreCase = true) -> "Email tidak sesuai dengan NIP"
            password.length < 6 -> "Password minimal 6 karakter"
            password != body.str("password_confirmation") -> "Konfirmasi password tidak sama"
            body.str("mac_address").isNullOrBlank() -> "ID perangkat wajib dikirim"
            else -> null
        }
        if (refusal != null) return send(ex, 200, mapOf("status" to false, "message" to refusal))
        user!!.active = true
        user.password = password
        user.macAddress = body.str("mac_address")
        send(ex, 200, mapOf("status" to true, "message" to "Akun berhasil diaktivasi"))
    }

    private fun forgetPassword(ex: HttpExchange, body: JsonObject) {
        val user = employees.firstOrNull { it.email.equals(body.str("email"), ignoreCase = true) }
            ?: return send(ex, 404, mapOf("status" to false, "message" to "Email tidak terdaftar"))
        resetRequests += user.email
        send(ex, 200, mapOf("status" to true, "message" to "Link reset password dikirim ke ${user.email}"))
    }

    private fun profile(user: Employee) = mapOf(
        "id" to user.id, "name" to user.name, "nip" to user.nip, "work_unit_name" to user.workUnit,
        "email" to user.email, "avatar_url" to user.avatarUrl, "jabatan" to user.jabatan, "is_leader" to user.isLeader
    )

    private fun avatar(ex: HttpExchange, user: Employee, parts: Map<String, Part>) {
        val image = parts["avatar"] ?: return send(ex, 200, mapOf("status" to false, "message" to "Foto avatar wajib dikirim"))
        if (image.bytes.size > sizeLimit) return send(ex, 200, mapOf("status" to false, "message" to "Ukuran foto terlalu besar"))
        user.avatarUrl = store("avatar-${user.id}", image.bytes)
        send(ex, 200, mapOf("status" to true, "message" to "Foto profil berhasil diperbarui"))
    }

    // ---- attendance ----

    private fun isCrossDayPending(user: Employee, shift: Map<String, Any?>) = shift["is_cross_day"] == 1 &&
        attendance.any { it.nip == user.nip && it.shiftId == shift["as_id"] && it.date == LocalDate.now().minusDays(1) && it.masuk != null && it.keluar == null }

    private fun listShift(user: Employee) = user.shifts.map { it + ("yesterday" to if (isCrossDayPending(user, it)) 1 else 0) }

    private fun distanceMeters(office: Office, lat: Double, lon: Double): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(lat - office.latitude)
        val dLon = Math.toRadians(lon - office.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(office.latitude)) * cos(Math.toRadians(lat)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * r * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun isInRange(ex: HttpExchange, user: Employee, body: JsonObject) {
        val office = user.office ?: return send(ex, 200, mapOf("status" to false, "message" to "Tidak ada data lokasi dinas aktif yang ditemukan."))
        val distance = distanceMeters(office, body.get("latitude").asDouble, body.get("longitude").asDouble)
        if (distance <= office.radius) send(ex, 200, mapOf("status" to true, "message" to "Anda berada di dalam radius kantor (${distance.roundToInt()} m)"))
        else send(ex, 200, mapOf("status" to false, "message" to "Anda berada di luar radius kantor (jarak ${distance.roundToInt()} m, radius ${office.radius} m)"))
    }

    private fun doAbsen(ex: HttpExchange, user: Employee, parts: Map<String, Part>, shiftId: Int?) {
        val photo = parts["absen_foto"]
        val lat = parts["latitude"]?.text()?.toDoubleOrNull()
        val lon = parts["longitude"]?.text()?.toDoubleOrNull()
        val isLuar = parts["is_luar"]?.text()?.toIntOrNull() ?: 0
        val shift = user.shifts.firstOrNull { it["as_id"] == shiftId }
        val refusal = when {
            photo == null || photo.bytes.isEmpty() -> "Foto presensi wajib dikirim"
            lat == null || lon == null -> "Koordinat presensi wajib dikirim"
            shift == null -> "Shift tidak ditemukan"
            user.office == null && isLuar != 1 -> "Tidak ada data lokasi dinas aktif yang ditemukan."
            user.isLeader != 1 && isLuar != 1 && distanceMeters(user.office!!, lat, lon) > user.office.radius ->
                "Anda berada di luar radius kantor"
            else -> null
        }
        if (refusal != null) return send(ex, 200, mapOf("status" to false, "message" to refusal))
        if (photo!!.bytes.size > sizeLimit) return send(ex, 413, mapOf("status" to false, "message" to "Ukuran foto terlalu besar"))

        val now = LocalDateTime.now()
        // A cross-day shift begun yesterday and not closed is closed on yesterday's record.
        val date = if (isCrossDayPending(user, shift!!)) now.toLocalDate().minusDays(1) else now.toLocalDate()
        val record = attendance.firstOrNull { it.nip == user.nip && it.date == date && it.shiftId == shiftId }
            ?: Attendance(nextId++, user.nip, date, shiftId!!).also { attendance += it }
        val url = store("absen-${record.id}-${if (record.masuk == null) "masuk" else "keluar"}", photo.bytes)
        val message = when {
            record.masuk == null -> {
                record.masuk = now.toLocalTime().withNano(0)
                record.latMasuk = lat.toString(); record.longMasuk = lon.toString(); record.fotoMasuk = url
                "Presensi masuk berhasil"
            }
            record.keluar == null -> {
                record.keluar = now.toLocalTime().withNano(0)
                record.latKeluar = lat.toString(); record.longKeluar = lon.toString(); record.fotoKeluar = url
                "Presensi pulang berhasil"
            }
            else -> return send(ex, 200, mapOf("status" to false, "message" to "Anda sudah presensi masuk dan pulang"))
        }
        record.isLuar = isLuar
        record.keterangan = parts["keterangan"]?.text()
        record.footprint = parts["footprint"]?.text()
        record.processAt = now.plus(queueDelay)
        send(ex, 200, mapOf("status" to true, "message" to message))
    }

    /** A submission is processed once its queue delay has passed; only processed records show. */
    private fun Attendance.processed() = !processAt.isAfter(LocalDateTime.now())

    private fun today(user: Employee): Map<String, String?> {
        val record = attendance.filter { it.nip == user.nip && it.date == LocalDate.now() && it.processed() }.minByOrNull { it.id }
        return mapOf("jam_masuk" to record?.masuk?.format(TIME), "jam_keluar" to record?.keluar?.format(TIME))
    }

    private fun history(ex: HttpExchange, user: Employee, query: Map<String, String>) {
        val year = query["year"]?.toIntOrNull() ?: return send(ex, 200, mapOf("status" to false, "message" to "Tahun wajib diisi"))
        val month = query["month"]?.toIntOrNull()
        val own = attendance.filter { it.nip == user.nip }
        val records = own.filter { it.processed() && it.date.year == year && (month == null || it.date.monthValue == month) }
            .sortedByDescending { it.date }
            .map { a ->
                val worked = if (a.masuk != null && a.keluar != null) Duration.between(a.masuk, a.keluar).let { if (it.isNegative) it.plusDays(1) else it } else null
                mapOf(
                    "absen_tgl" to a.date.toString(), "absen_jam_masuk" to a.masuk?.format(TIME), "absen_jam_keluar" to a.keluar?.format(TIME),
                    "absen_id" to a.id, "absen_as_id" to a.shiftId, "absen_long_masuk" to a.longMasuk, "absen_lat_masuk" to a.latMasuk,
                    "absen_lat_keluar" to a.latKeluar, "absen_long_keluar" to a.longKeluar, "absen_foto_keluar" to a.fotoKeluar,
                    "absen_foto_masuk" to a.fotoMasuk, "total_jam_kerja" to worked?.let { "%.1f".format(it.toMinutes() / 60.0) },
                    "absen_status" to when { a.keluar != null -> "hadir"; a.masuk != null -> "belum pulang"; else -> "tidak hadir" },
                    "title" to user.shifts.firstOrNull { it["as_id"] == a.shiftId }?.get("as_judul")
                )
            }
        send(ex, 200, mapOf("status" to true, "message" to "Riwayat presensi", "data" to records, "queue_status" to own.any { !it.processed() }))
    }

    private fun khusus(user: Employee, jenis: String?) = special.filter { it.nip == user.nip && it.jenis.equals(jenis, ignoreCase = true) }
        .sortedByDescending { it.date }
        .map {
            mapOf(
                "status" to "disetujui", "tgl" to it.date.toString(), "absen_id" to it.id, "is_luar" to it.isLuar,
                "tipe" to it.tipe, "jenis" to it.jenis, "judul_absen" to it.judul, "file_url" to it.file?.let { f -> baseUrl + "files/" + f }
            )
        }

    /** This month's counts over its working days (Monday to Friday) up to today. */
    private fun summary(user: Employee): Map<String, Any?> {
        val today = LocalDate.now()
        val days = (1..today.dayOfMonth).map { today.withDayOfMonth(it) }
            .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        val records = attendance.filter { it.nip == user.nip && it.processed() && it.date.year == today.year && it.date.month == today.month }
        val specials = special.filter { it.nip == user.nip && it.date.year == today.year && it.date.month == today.month }
        val present = records.filter { it.masuk != null }.map { it.date }.toSet()
        val travel = specials.filter { it.jenis == "dinas luar" }.map { it.date }.toSet()
        val leave = specials.filter { it.jenis == "cuti" }.map { it.date }.toSet()
        val absent = days.count { it.isBefore(today) && it !in present && it !in travel && it !in leave }
        val hours = records.sumOf { a ->
            if (a.masuk != null && a.keluar != null) Duration.between(a.masuk, a.keluar).let { if (it.isNegative) it.plusDays(1) else it }.toMinutes() / 60.0 else 0.0
        }
        val target = days.size * 8.0
        val percent = if (days.isEmpty()) 0 else ((present + travel + leave).count { it in days } * 100 / days.size)
        return mapOf(
            "golongan" to user.golongan, "persentase_kehadiran" to percent.toString(), "dinas_luar" to travel.size, "cuti" to leave.size,
            "masuk" to present.size, "tanpa_keterangan" to absent, "total_jam_masuk" to hours, "target_jam_masuk" to target,
            "total_jam_kurang_kerja" to maxOf(0.0, target - hours)
        )
    }

    private fun current(user: Employee): Map<String, Any?> {
        val s = summary(user)
        val now = LocalTime.now()
        val shift = user.shifts.firstOrNull {
            val start = LocalTime.parse(it["as_jam_masuk"] as String)
            val end = LocalTime.parse(it["as_jam_keluar"] as String)
            if (start <= end) now in start..end else now >= start || now <= end
        } ?: user.shifts.firstOrNull()
        val percent = (s["persentase_kehadiran"] as String).toInt()
        val earned = user.tunjanganMaksimal * percent / 100
        return mapOf(
            "title" to (shift?.get("as_judul") ?: ""), "type" to shift?.get("as_type"), "golongan" to user.golongan,
            "dinas_luar" to s["dinas_luar"], "cuti" to s["cuti"], "masuk" to s["masuk"], "tanpa_keterangan" to s["tanpa_keterangan"],
            "total_jam_masuk" to (s["total_jam_masuk"] as Double).toInt(), "target_jam_masuk" to (s["target_jam_masuk"] as Double).toInt(),
            "persentase_kehadiran" to percent, "persentase_kinerja" to percent, "tunjangan_kinerja" to earned.toString(),
            "tunjangan_maksimal" to user.tunjanganMaksimal.toString(), "tunjangan_kotor" to earned.toString()
        )
    }

    // ---- plumbing ----

    private fun store(name: String, bytes: ByteArray): String {
        val file = "$name-${UUID.randomUUID().toString().take(8)}.jpg"
        files[file] = bytes
        return baseUrl + "files/" + file
    }

    private fun ok(ex: HttpExchange, message: String, data: Any?) = send(ex, 200, mapOf("status" to true, "message" to message, "data" to data))

    private fun send(ex: HttpExchange, code: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun json(ex: HttpExchange): JsonObject =
        gson.fromJson(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" }, JsonObject::class.java)

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    class Part(val bytes: ByteArray) {
        fun text() = bytes.decodeToString()
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(ex: HttpExchange): Map<String, Part> {
        val boundary = ("--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')).toByteArray()
        val body = ex.requestBody.readBytes()
        val parts = mutableMapOf<String, Part>()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val headerStart = start + boundary.size + 2
            val next = indexOf(body, boundary, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val headers = String(body, headerStart, headerEnd - headerStart)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (name != null) parts[name] = Part(body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

/** Runs the stand-in alone on 127.0.0.1 at the port given (default 8080) until stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8080
    val server = AttendanceServer(port).start()
    println("Stand-in attendance server on ${server.baseUrl}")
}
