/*
 * Checks that UserInfoPresenter's second load delivers a cached reply before the fresh one, by
 * recording each delivered mobile in a list in order.
 */
package com.cyvetix.youcaiwx.login;

import static org.junit.Assert.assertEquals;

import com.cyvetix.youcaiwx.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.user.info.UserInfoPresenter;

@RunWith(RobolectricTestRunner.class)
public class UserInfoCacheTest extends BackendTestBase {

    /** FIRST_CACHE_THEN_REQUEST: the second load shows the stored reply first, then the fresh one. */
    @Test
    public void secondLoadGivesCachedInfoThenFreshInfo() {
        List<String> mobiles = new ArrayList<>();
        UserInfoPresenter presenter = new UserInfoPresenter(info -> mobiles.add(info.getData().getMobile()));
        presenter.loadUserInfo(1);
        await(() -> mobiles.size() == 1);

        // Changing the stored row between loads makes the two replies tell apart: only a cached
        // reply can still carry the old mobile.
        store().find("users", "id", 1).addProperty("mobile", "13900000009");
        presenter.loadUserInfo(1);
        // Three entries: one from the first load and two from the second.
        await(() -> mobiles.size() == 3);

        assertEquals(List.of("13800000001", "13800000001", "13900000009"), mobiles);
    }
}
