/*
 * Handles the reply to checkChannel. On a success result whose channel carries a non-empty id and
 * code, it passes that channel to the listener cast to ConnectSession. Unlike the fetch and idle
 * checks, it places no condition on the action, so a reply without one still counts as valid.
 * Parse errors are printed and swallowed, and any failure leaves the listener unnotified.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import okhttp3.ResponseBody;

import java.util.Objects;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.ConnectSession;

public final class ChannelValidCallback implements Callback<ResponseBody> {
    public final ChannelHttp.ChannelListener listener;

    public ChannelValidCallback(ChannelHttp.ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String json = response.body().string();
                ChannelResponse dataResponse = new Gson()
                        .fromJson(json, ChannelResponse.class);

                // Repeats the test of Channel.hasIdAndCode inline.
                if (dataResponse.isSuccess() && dataResponse.channel != null
                        && dataResponse.channel.id != null && !dataResponse.channel.id.isEmpty()
                        && dataResponse.channel.code != null && !dataResponse.channel.code.isEmpty()
                ) {
                    ((ConnectSession) listener).onChannelValid(dataResponse.channel);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rejected replies end here with only a null check on the listener.
        Objects.requireNonNull(listener);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Objects.requireNonNull(listener);
    }
}
