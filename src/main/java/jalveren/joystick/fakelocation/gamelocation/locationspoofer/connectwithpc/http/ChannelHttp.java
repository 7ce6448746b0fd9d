package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import android.util.Log;

import cb.r_2;
import cb.x_2;
import cb.z_2;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel;

import java.util.Objects;

import network.RetrofitClient;

import app.json.i_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import session.ConnectSession;

public final class ChannelHttp {

    public interface ChannelService {
        @POST("vkships-jalveren-hook")
        Call<z_2> fetchChannel(@Body x_2 body);
    }

    public interface ChannelListener {
    }

    /**
     * Posts a reduced copy of the channel with an action in state 1. The listener is told only
     * when the server returns a usable channel of action type 1.
     */
    public static void requestChannel(Channel channel, final ChannelListener listener) {
        ChannelService hookChannelService = RetrofitClient.getRetrofit().create(ChannelService.class);

        Channel request = new Channel();
        request.id = channel.id;
        request.code = channel.code;
        // Missing app or device info is filled in from the running app and device.
        request.app = channel.app != null ? channel.app : Channel.App.currentApp();
        request.device = channel.device != null ? channel.device : Channel.Device.currentDevice();

        request.action = new Channel.Action();
        request.action.setState(1);

        ChannelRequest hookRequest = new ChannelRequest();
        hookRequest.channel = request;

        // The copy is wrapped in a ChannelRequest and sent as an application/json body.
        hookChannelService.fetchChannel(
                x_2.create(
                        new i_2().g(hookRequest),
                        r_2.f.b("application/json")
                )
        ).enqueue(new Callback<z_2>() {
            @Override
            public void onResponse(Call<z_2> call, Response<z_2> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String json = response.body().string();
                        ChannelResponse dataResponse = new i_2()
                                .b(json, ChannelResponse.class);

                        // The check requires a success result, an id and code, and action type 1.
                        // Any exception while reading or parsing is caught and logged, and then no
                        // callback fires. This includes a null action or a listener that is not a
                        // ConnectSession.
                        if (dataResponse.isSuccess() && dataResponse.channel != null
                                && dataResponse.channel.hasIdAndCode()
                                && dataResponse.channel.action.getType() == 1
                        ) {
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

                Objects.requireNonNull(listener);
            }

            @Override
            public void onFailure(Call<z_2> call, Throwable t) {
                Objects.requireNonNull(listener);
            }
        });
    }
}
