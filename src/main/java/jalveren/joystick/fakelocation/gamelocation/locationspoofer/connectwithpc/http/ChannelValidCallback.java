package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http;

import cb.z_2;

import java.util.Objects;

import app.json.i_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.ConnectSession;

/**
 * Reports the channel to the listener when the server returns success with a non-empty id and
 * code. The listener must be a ConnectSession.
 */
public final class ChannelValidCallback implements Callback<z_2> {
    public final ChannelHttp.ChannelListener listener;

    public ChannelValidCallback(ChannelHttp.ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<z_2> call, Response<z_2> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String json = response.body().string();
                ChannelResponse dataResponse = new i_2()
                        .b(json, ChannelResponse.class);

                // Unlike ChannelHttp, this check never reads the action, so a channel without one
                // still passes.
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

        Objects.requireNonNull(listener);
    }

    @Override
    public void onFailure(Call<z_2> call, Throwable t) {
        Objects.requireNonNull(listener);
    }
}
