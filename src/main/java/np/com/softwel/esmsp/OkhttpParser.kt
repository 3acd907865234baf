package np.com.softwel.esmsp

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Blocking HTTP calls to the survey server, made from AsyncTask.doInBackground. A failed request
 * or a reply that is not JSON gives null.
 */
class OkhttpParser {

    private val client = OkHttpClient()

    fun postRequest(url: String, body: RequestBody): JSONObject? {
        val request = Request.Builder().url(url).post(body).build()
        return toJson(execute(request))
    }

    fun getRequest(url: String, params: HashMap<String, String>): JSONObject? {
        return toJson(getRequest2(url, params))
    }

    /**
     * Sends params as the query string and returns the reply text as it came.
     */
    fun getRequest2(url: String, params: HashMap<String, String>): String? {
        val httpUrl = url.toHttpUrl().newBuilder()
        for ((key, value) in params) {
            httpUrl.addQueryParameter(key, value)
        }
        return execute(Request.Builder().url(httpUrl.build()).get().build())
    }

    private fun execute(request: Request): String? {
        return try {
            client.newCall(request).execute().use { it.body?.string() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun toJson(text: String?): JSONObject? {
        if (text == null) return null
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
