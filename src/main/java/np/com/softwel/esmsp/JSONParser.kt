/*
 * Performs blocking HTTP calls with Apache DefaultHttpClient and turns the response body into a
 * String or a JSONObject. Each method creates its own client, executes one GET or POST, reads the
 * entity stream line by line into a StringBuilder, and shuts the client's connection manager down
 * in a finally block. The stream, the text read and the parsed object are held in the fields
 * inputStream, json and jObj, which the calls overwrite. Most failures are logged or printed and
 * reach the caller as null rather than as an exception.
 */
package np.com.softwel.esmsp

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import org.apache.http.NameValuePair
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.entity.UrlEncodedFormEntity
import org.apache.http.client.methods.HttpGet
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.utils.URLEncodedUtils
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONException
import org.json.JSONObject

class JSONParser {
    /**
     * Shared by all request methods; after a call returns, json and jObj still hold that call's
     * body and parsed result until the next call replaces them.
     */
    var inputStream: InputStream? = null
    var jObj: JSONObject? = null
    var json: String = ""

    /**
     * Sends params either form-encoded in a POST body or appended to the URL for a GET, then
     * parses the whole body as one JSON object.
     */
    fun makeHttpRequest(url:String?,  method: String, params: List<NameValuePair>?): JSONObject? {
        var httpClient: DefaultHttpClient? = null
        try {
            if (method == "POST") {
                httpClient = DefaultHttpClient()
                val httpPost = HttpPost(url)
                httpPost.entity = UrlEncodedFormEntity(params)
                val httpResponse = httpClient.execute(httpPost)
                val httpEntity = httpResponse.entity
                inputStream = httpEntity.content
            } else if (method == "GET") {
                httpClient = DefaultHttpClient()

                val paramString = URLEncodedUtils.format(params, "utf-8")
                val finalUrl = "$url?$paramString"
                val httpGet = HttpGet(finalUrl)

                val httpResponse = httpClient.execute(httpGet)
                val httpEntity = httpResponse.entity
                inputStream = httpEntity.content
            }

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: ClientProtocolException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Request errors above are only printed, so reading still runs here; an exception
            // while reading is logged and the method returns null.
            val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"), 8)
            val sb = StringBuilder()
            var line:String? =null

            while (true) {
                line = reader.readLine()
                if (line == null) {
                    break
                }
                // trimIndent on a single line strips its leading whitespace and turns a blank line
                // into "", and lines are joined with no separator, so "  {\"a\":1}" is appended as
                // "{\"a\":1}".
                sb.append(line.trimIndent())
            }

            inputStream!!.close()
            json = ""
            json = sb.toString()

        } catch (e: Exception) {
            Log.e("Buffer Error", "Error converting result $e")
            runCatching { inputStream?.close() }
            return null
        } finally {
            // Runs after the body has been read in full and also on the early return, so the
            // connection is released on every path through this block.
            httpClient?.getConnectionManager()?.shutdown()
        }

        try {
            // Clearing first means a parse failure returns null instead of the object left from an
            // earlier call.
            jObj = null
            jObj = JSONObject(json)

        } catch (e: JSONException) {
            Log.e("JSON Parser", "Error parsing data $e")
        }

        return jObj

    }

    // Sends a multipart POST request and parses the response body as JSON
    fun makePostHttpRequest(url:String?, context: Context, builder: MultipartEntityBuilder):JSONObject? {

        var client: DefaultHttpClient? = null
        try {
            val httpPost = HttpPost(url)
            client = DefaultHttpClient()
            httpPost.entity = builder.build()

            val memoryChecker = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // memoryClass is the per-app heap limit in megabytes; below 25 a collection is
            // requested before the upload is built into memory and sent.
            if (memoryChecker.memoryClass < 25) {
                System.gc()
            }

            val response = client.execute(httpPost)
            val entity = response!!.entity
            inputStream = entity.content

            try {
                val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"), 8)
                val sb = StringBuilder()
                var line: String? = null

                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    // The raw string's first and last blank lines and its common indent are
                    // removed, so each line is appended followed by a newline and the body keeps
                    // its line breaks.
                    sb.append("""
                        ${line}
                        
                        """.trimIndent())
                }
                inputStream!!.close()
                json = ""
                // drop anything the server sent before the JSON object
                json = sb.substring(sb.indexOf("{"))

            } catch (e: Exception) {
                Log.e("Buffer Error", "Error converting result $e")
                json = ""
            }

            try {
                jObj = null
                jObj = JSONObject(json)

            } catch (e: JSONException) {
                Log.e("JSON Parser", "Error parsing data $e")
            }

            return jObj


        } catch (e: OutOfMemoryError) {
            System.gc()

            Toast.makeText(context, "Run out of memory please colse the other background apps and try again!", Toast.LENGTH_LONG).show()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // When HttpClient instance is no longer needed,
            // shut down the connection manager to ensure
            // immediate deallocation of all system resources
            client?.getConnectionManager()?.shutdown()
        }
    }

    // Sends a multipart POST request and returns the raw response body
    fun makePostHttpRequestForLogin(url:String?, context: Context, builder: MultipartEntityBuilder):String? {

        var client: DefaultHttpClient? = null
        try {
            val httpPost = HttpPost(url)
            client = DefaultHttpClient()
            httpPost.entity = builder.build()

            val memoryChecker = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (memoryChecker.memoryClass < 25) {
                System.gc()
            }

            val response = client.execute(httpPost)
            val entity = response!!.entity
            inputStream = entity.content

            try {
                val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"), 8)
                val sb = StringBuilder()
                var line: String? = null

                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    // Adding the space before trimIndent keeps a trailing separator, while an
                    // empty line becomes blank and is dropped to "".
                    sb.append((line + " ").trimIndent())
                }


                inputStream!!.close()
                json = ""
                json = sb.toString()

                return json


            } catch (e: Exception) {
                Log.e("Buffer Error", "Error converting result $e")
                return null
            }



        } catch (e: OutOfMemoryError) {
            System.gc()

            Toast.makeText(context, "Run out of memory please colse the other background apps and try again!", Toast.LENGTH_LONG).show()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // When HttpClient instance is no longer needed,
            // shut down the connection manager to ensure
            // immediate deallocation of all system resources
            client?.getConnectionManager()?.shutdown()
        }
    }


    /**
     * Always issues a GET; params is appended after '?' exactly as given, so the caller must
     * encode it, and the body is returned as a string with its lines joined directly.
     */
    fun makeHttpRequest(url: String?, method: String, params: String?): String? {
        var httpClient: DefaultHttpClient? = null
        try {
            httpClient = DefaultHttpClient()
            val finalUrl = "$url?$params"
            val httpGet = HttpGet(finalUrl)

            val httpResponse = httpClient.execute(httpGet)
            val httpEntity = httpResponse.entity
            inputStream = httpEntity.content

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: ClientProtocolException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"), 8)
            val sb = StringBuilder()
            var line: String? = null
            while (true) {
                line = reader.readLine()
                if (line == null) {
                    break
                }
                sb.append(line.trimIndent())
            }
            inputStream!!.close()
            json = ""
            json = sb.toString()
            return json

        } catch (e: Exception) {
            Log.e("Buffer Error", "Error converting result $e")
            return null
        } finally {
            httpClient?.getConnectionManager()?.shutdown()
        }
    }

    fun JSONParser() {}

}
