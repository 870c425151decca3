/*
 * Checks submitExtendData. The role JSON's zoneId, roleName, roleLevel and sociaty become the
 * area, role, rank and sociaty of the AppPlayerInfo saved at the players client. Missing optional
 * keys stay null, and a missing zoneId saves nothing.
 */
package cn.ss911.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;

import org.junit.Test;

public class RoleInfoTest extends PlatTestCase {
    @Test
    public void roleInfoIsSavedAtHms() {
        // No init or login comes first, so saving does not wait for them.
        CommonPlat.submitExtendData("{\"zoneId\":\"3\",\"roleName\":\"Li\",\"roleLevel\":\"12\",\"sociaty\":\"Wolves\"}");
        AppPlayerInfo info = PlayersClient.savedPlayerInfo;
        assertEquals("3", info.area);
        assertEquals("Li", info.role);
        assertEquals("12", info.rank);
        assertEquals("Wolves", info.sociaty);
    }

    @Test
    public void optionalKeysStayUnset() {
        CommonPlat.submitExtendData("{\"zoneId\":\"3\",\"roleName\":\"Li\"}");
        assertNull(PlayersClient.savedPlayerInfo.rank);
        assertNull(PlayersClient.savedPlayerInfo.sociaty);
    }

    @Test
    public void withoutZoneIdNothingIsSaved() {
        CommonPlat.submitExtendData("{\"roleName\":\"Li\"}");
        assertNull(PlayersClient.savedPlayerInfo);
    }
}
