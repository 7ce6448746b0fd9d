/*
 * Handles a channel reply by passing the parsed channel to the listener, cast to ConnectSession,
 * when the server reports the app side as idle. The body is read as a string and parsed with Gson
 * into a ChannelResponse. It is then checked for a success result, an id and code, and action
 * state 0, where a missing state also reads as 0 through getState. Any other reply, a parse error
 * or a network failure leaves the listener uncalled.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import okhttp3.ResponseBody;

import java.util.Objects;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.ConnectSession;

public final class ChannelIdleCallback implements Callback<ResponseBody> {
    public final ChannelHttp.ChannelListener listener;

    public ChannelIdleCallback(ChannelHttp.ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String json = response.body().string();
                ChannelResponse dataResponse = new Gson()
                        .fromJson(json, ChannelResponse.class);

                // state 0 from the server means the app side is idle
                if (dataResponse.isSuccess() && dataResponse.channel != null
                        && dataResponse.channel.hasIdAndCode()
                        && dataResponse.channel.action.getState() == 0
                ) {
                    ((ConnectSession) listener).onChannelIdle(dataResponse.channel);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rejected or unreadable replies end here, with only a check that a listener was supplied.
        Objects.requireNonNull(listener);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Objects.requireNonNull(listener);
    }
}
