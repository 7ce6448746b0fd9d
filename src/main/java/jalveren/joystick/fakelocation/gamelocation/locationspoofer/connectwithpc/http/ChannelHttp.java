/*
 * Sends channel requests to the server as asynchronous JSON POSTs over Retrofit to a single
 * endpoint. checkChannel and requestChannel each copy id and code from the caller's channel into a
 * fresh Channel, wrap it in a ChannelRequest and enqueue the call. Results reach the caller only
 * by casting the listener to ConnectSession, so the success path needs a listener of that type.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel;

import java.util.Objects;

import network.RetrofitClient;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import session.ConnectSession;

public final class ChannelHttp {

    public interface ChannelService {
        /**
         * This path is resolved against the base URL of the Retrofit instance from RetrofitClient,
         * and the raw body is parsed by hand with Gson.
         */
        @POST("vkships-jalveren-hook")
        Call<ResponseBody> fetchChannel(@Body RequestBody body);
    }

    public interface ChannelListener {
    }

    /**
     * Asks the server whether a kept channel still stands; the listener hears it through
     * ChannelValidCallback.
     */
    public static void checkChannel(Channel channel, final ChannelListener listener) {
        // Only id and code come from the kept channel here. App and device are always rebuilt,
        // unlike requestChannel, which reuses them when present.
        Channel request = new Channel();
        request.id = channel.id;
        request.code = channel.code;
        request.app = Channel.App.currentApp();
        request.device = Channel.Device.currentDevice();
        ChannelRequest hookRequest = new ChannelRequest();
        hookRequest.channel = request;
        RetrofitClient.getRetrofit().create(ChannelService.class).fetchChannel(
                RequestBody.create(new Gson().toJson(hookRequest), MediaType.get("application/json"))
        ).enqueue(new ChannelValidCallback(listener));
    }

    public static void requestChannel(Channel channel, final ChannelListener listener) {
        ChannelService hookChannelService = RetrofitClient.getRetrofit().create(ChannelService.class);

        Channel request = new Channel();
        request.id = channel.id;
        request.code = channel.code;
        // The caller's app and device are reused when set, with current values as the fallback.
        request.app = channel.app != null ? channel.app : Channel.App.currentApp();
        request.device = channel.device != null ? channel.device : Channel.Device.currentDevice();

        request.action = new Channel.Action();
        // Action state 1 goes with each request, while type and webState stay null and so are left
        // out of Gson's JSON.
        request.action.setState(1);

        ChannelRequest hookRequest = new ChannelRequest();
        hookRequest.channel = request;

        hookChannelService.fetchChannel(
                RequestBody.create(
                        new Gson().toJson(hookRequest),
                        MediaType.get("application/json")
                )
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() consumes the body stream, so it can be read only once.
                        String json = response.body().string();
                        ChannelResponse dataResponse = new Gson()
                                .fromJson(json, ChannelResponse.class);

                        // The reply is accepted only with a success result, an id and code, and
                        // action type 1. A reply without an action throws here, and the catch
                        // below swallows it, so it ends like any rejected reply.
                        if (dataResponse.isSuccess() && dataResponse.channel != null
                                && dataResponse.channel.hasIdAndCode()
                                && dataResponse.channel.action.getType() == 1
                        ) {
                            // The log pairs the app state from the reply with the web state of the
                            // caller's channel, not of the reply.
                            Log.i("ChannelHttp",
                                    "Channel state: app=" + dataResponse.channel.action.getState()
                                    + ", pc=" + channel.action.getWebState());
                            ((ConnectSession) listener).onChannelFetched(dataResponse.channel);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Every path that hands over no channel ends here, with only a null check on the
                // listener and no callback to it.
                Objects.requireNonNull(listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure likewise only checks the listener for null.
                Objects.requireNonNull(listener);
            }
        });
    }
}
