package api

import android.content.Context
import com.eldevan.freevpn.R
import com.eldevan.freevpn.data.models.Server
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

object AppClient {
    interface Service {
        @GET("servers")
        suspend fun getServers(): Response<List<Server>>
    }

    fun getService(context: Context): Service = Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)
}
