/*
 * Posts a string body over HTTPS and returns the server's string reply, with data in both
 * directions compressed as raw deflate data. Each postData call makes a fresh eight-letter key,
 * RSA-encrypts it with the embedded public key into the token header, and DES-encrypts the
 * compressed body with that key as the request is written. The reply is read whole by the shared
 * ResponseDecoder, inflated and decoded as UTF-8. One OkHttpClient, built when an ApiClient is
 * constructed, serves all its calls, and instance() returns the single ApiClient held by
 * ApiClientHolder.
 */
package app.network

import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okio.BufferedSink
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.Request
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.internal.threadFactory

class ApiClient {
    @JvmField
    val httpClient: OkHttpClient = newHttpClient()

    /**
     * Builds the client once per ApiClient. The thread pool keeps no idle core threads, allows at
     * most ten threads that live ten seconds when idle, and uses a SynchronousQueue, so each task
     * is handed straight to a thread.
     */
    private fun newHttpClient(): OkHttpClient {
        val threadPoolExecutor =
                Dispatcher(ThreadPoolExecutor(0, 10, 10, TimeUnit.SECONDS, SynchronousQueue(),
                        threadFactory("OkHttp DisZ", false)))
        // These caps of two apply to calls queued with enqueue. The execute call in postData runs
        // on the caller's thread.
        threadPoolExecutor.maxRequests = 2
        threadPoolExecutor.maxRequestsPerHost = 2
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.dispatcher(threadPoolExecutor)
        // Hostname checks go to verifyHostname, which defers to the platform's default verifier.
        builder.hostnameVerifier(::verifyHostname)
        builder.followRedirects(true)
        return builder.build()
    }

    @Throws(Exception::class)
    fun postData(url: String, body: String): String {
        var content: InputStream? = null
        var responseBody: ResponseBody? = null
        var response = ""
        var throwable: Throwable? = null
        // An empty url returns an empty string without sending any request.
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        try {
            // Random 8-letter DES key, sent RSA-encrypted as the "token" header
            val secureRandom = SecureRandom()
            val chars = CharArray(8)
            var i = 0
            // Draws values in 0..254 until eight fall in an accepted range: 98..121 gives 'b'..'y'
            // and 66..89 gives 'B'..'Y'. For example, 100 becomes 'd' and 70 becomes 'F', while 97
            // ('a') or 200 is thrown away. The two ranges don't overlap, so each draw adds at most
            // one character.
            while (i < 8) {
                val random = (secureRandom.nextDouble() * 255.0).toInt()
                if (random < 122 && random > 97) {
                    chars[i] = random.toChar()
                    i++
                }
                if (random < 90 && random > 65) {
                    chars[i] = random.toChar()
                    i++
                }
            }
            val token = String(chars)
            // The token is RSA-encrypted and Base64 encoded without line wraps. If rsaEncrypt
            // returns null, requireNonNull throws, and the catch below turns that into the call's
            // failure.
            val realToken = String(Objects.requireNonNull<ByteArray>(rsaEncrypt(token.toByteArray(), publicKey)))
            val builder = Request.Builder()
            builder.url(url)
            builder.post(object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "application/octet-stream".toMediaTypeOrNull()
                }

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    // Raw-deflate the body, then DES-encrypt it with the token
                    val byteArray = body.toByteArray()
                    // Level 9 with nowrap set to true gives raw deflate data with no zlib header.
                    // This matches the Inflater(true) in ResponseDecoder.
                    val deflater = Deflater(9, true)
                    deflater.setInput(byteArray)
                    deflater.finish()
                    val byteArrayOutputStream = ByteArrayOutputStream(byteArray.size)
                    val buffer = ByteArray(1024)
                    while (!deflater.finished()) {
                        val deflate = deflater.deflate(buffer)
                        byteArrayOutputStream.write(buffer, 0, deflate)
                    }
                    deflater.end()
                    try {
                        byteArrayOutputStream.flush()
                        byteArrayOutputStream.close()
                    } catch (e: IOException) { }
                    val compressed = byteArrayOutputStream.toByteArray()
                    var encrypted: ByteArray? = null
                    try {
                        // The eight token letters form the eight-byte DES key. Mode 1 is
                        // Cipher.ENCRYPT_MODE.
                        var secretKey = SecretKeySpec(token.toByteArray(), "DES")
                        var cipher = Cipher.getInstance("DES")
                        cipher.init(1, secretKey)
                        encrypted = cipher.doFinal(compressed)
                    } catch (e: Throwable) { }
                    sink.write(encrypted!!)
                }
            })
            builder.addHeader("token", realToken)
            val request = builder.build()
            val httpResponse = httpClient.newCall(request).execute()
            responseBody = httpResponse.body
            // A status outside 2xx throws here and is wrapped by the catch like any other
            // exception.
            if (!httpResponse.isSuccessful) {
                throw IOException("Unexpected HTTP status " + httpResponse.code)
            }
            content = responseBody!!.byteStream()
            response = responseDecoder.decode(content!!, "utf-8")
        } catch (e: Exception) {
            throwable = Exception(e)
        } catch (t: Throwable) {
            throwable = t
        }
        // On success, close failures are ignored, so they can't replace the decoded reply.
        if (throwable == null) {
            try {
                content?.close()
                responseBody!!.close()
            } catch (e: Throwable) { }
            return response
        }
        try {
            content?.close()
            responseBody?.close()
        } catch (ignored: Throwable) { }
        throw throwable
    }

    /**
     * Returns NO_WRAP Base64 bytes of the ciphertext. It returns null when key is null or when
     * parsing or encryption throws. The key that gets parsed is the X.509 Base64 text in the
     * publicKey field.
     */
    fun rsaEncrypt(data: ByteArray?, key: String?): ByteArray? {
        if (key == null) {
            return null
        }
        return try {
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(this.publicKey, 0))) as RSAPublicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(1, publicKey)
            return Base64.encode(cipher.doFinal(data), 2)
        } catch (e: Exception) {
            null
        }
    }

    @JvmField
    val publicKey =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGwrg4ViAhfH+ERykeWhvLOKT3\nAj4D+8c18Jy0xlEdUt97MU14uGjJuwhnOubpVjJG1PguR3tdyqqsCXgmKHZG5daz\nE75uovZXSG1LVUf0GKA4Kpj4Nci+H347TXEVTjGSS/SnnLMeYtnPEoozqm0CQO53\nIMf/nWJ1op4iPqDaoQIDAQAB"

    /**
     * Turns a raw-deflate reply stream into text. It keeps no state between calls, so one instance
     * can be shared.
     */
    class ResponseDecoder {
        // Reads the whole stream and inflates it as raw deflate data
        @Throws(Exception::class)
        fun decode(content: InputStream, charset: String): String {
            var response = ""
            var inflatedStream: ByteArrayOutputStream? = null
            var failure: Throwable? = null
            var compressedStream = ByteArrayOutputStream()
            // The whole reply is buffered in memory before inflating, so its compressed size is
            // bounded only by available memory.
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = content.read(buffer)
                    if (read == -1) {
                        break
                    }
                    compressedStream.write(buffer, 0, read)
                }
                val compressed = compressedStream.toByteArray()
                val inflater = Inflater(true)
                inflater.setInput(compressed)
                inflater.finished()
                val outputStream = ByteArrayOutputStream(compressed!!.size)
                val data = ByteArray(1024)
                // Each pass inflates up to 1024 bytes into data. A zero-byte pass with input or a
                // dictionary still needed stops the loop, so truncated input returns the text
                // decoded so far instead of spinning forever.
                while (!inflater.finished()) {
                    val inflate = inflater.inflate(data)
                    // Input ended before the deflate stream was complete
                    if (inflate == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break
                    }
                    outputStream.write(data, 0, inflate)
                }
                inflater.end()
                try {
                    outputStream.flush()
                } catch (e: IOException) { }
                // The charset name is looked up here. An unknown name throws, and that failure is
                // rethrown after the streams are closed.
                response = outputStream.toString(charset)
                inflatedStream = outputStream
            } catch (t: Throwable) {
                failure = t
            }
            try {
                compressedStream.close()
                inflatedStream?.close()
            } catch (ignored: Throwable) { }
            // The first failure from reading or inflating is rethrown only after both buffers are
            // closed.
            if (failure != null) {
                throw failure
            }
            return response
        }
    }

    /**
     * A Kotlin object is initialized on first access. So the shared ApiClient and its OkHttpClient
     * are created once, when instance() is first called.
     */
    object ApiClientHolder {
        @JvmField
        var apiClient = ApiClient()
    }

    companion object {
        @JvmStatic
        fun instance(): ApiClient {
            return ApiClientHolder.apiClient
        }

        @JvmStatic
        fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        /**
         * One decoder instance serves every ApiClient, because decode keeps nothing in fields.
         */
        @JvmField
        val responseDecoder: ResponseDecoder =
                ApiClient.ResponseDecoder()
    }
}
