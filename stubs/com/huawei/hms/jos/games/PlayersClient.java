/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the players service, a plain stand-in.
 * The current player is the signed-in account's, a real-named adult; it keeps the last role info
 * saved. While a test's own call sets failure, every query fails with that status code. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

public class PlayersClient {
    private static final String PLAYER_ID = UUID.randomUUID().toString();

    public static int failure = 0;
    public static AppPlayerInfo savedPlayerInfo = null;

    public Task<Player> getCurrentPlayer() {
        // signTs is the current time and playerSign a random UUID, so neither is signed by HMS as
        // a real player's fields are.
        return answer(new Player(PLAYER_ID, 1, String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString()));
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        return answer(new PlayerExtraInfo(true, true, PLAYER_ID, 0));
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        if (failure == 0) {
            savedPlayerInfo = info;
        }
        return answer(null);
    }

    private static <T> Task<T> answer(T result) {
        if (failure != 0) {
            return new Task<>(null, new ApiException(new Status(failure, null)));
        }
        return new Task<>(result, null);
    }
}
