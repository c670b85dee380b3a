/*
 * Checks every guide button against one table: each click must start the named activity, whose web
 * view holds exactly the HTML of its string resource, and back must finish it.
 */
package com.ixritix.activity;

import static com.ixritix.activity.VolteMenuTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixritix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Each row holds the button on the guide screen, the activity it must start, that activity's
     * web view, and the string resource with the expected HTML.
     */
    private static final Object[][] PAGES = {
            {R.id.acb_register_for_prime, RegisterForPrimeActivity.class, R.id.wv_register_for_prime, R.string.how_to_register},
            {R.id.acb_registration_begin, RegistrationBeginActivity.class, R.id.wv_tarrif_registration_begins, R.string.registration_begins},
            {R.id.acb_tarrif_plan, TarrifPlanActivity.class, R.id.wv_tarrif_plan, R.string.tarrif_plan},
            {R.id.acb_prepaid_postpaid, PrepaidPostpaidActivity.class, R.id.wv_prepaidvs_postpaid, R.string.prepaid_vs_postpaid},
            {R.id.acb_plan_covers, PlanCoverActivity.class, R.id.wv_plan_cover, R.string.plan_covers},
            {R.id.acb_faq, FAQActivity.class, R.id.wv_faq, R.string.faq},
            {R.id.acb_comaprision, ComparisionActivity.class, R.id.wv_comparision, R.string.comparision},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void guideButtonsOpenPagesThatShowTheirHtmlAndBackFinishes() {
        // One guide screen is built once and clicked for every row.
        DashboardActivity guide = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        for (Object[] page : PAGES) {
            Activity shown = open(guide, (Integer) page[0], (Class<? extends Activity>) page[1]);
            // getLastLoadData records what loadData received, so the check sees the page text
            // rather than a URL.
            String html = shadowOf((WebView) shown.findViewById((Integer) page[2])).getLastLoadData().data;
            assertEquals(shown.getString((Integer) page[3]), html);
            // Equality alone would pass for an empty resource, so non-empty text is required too.
            assertFalse(html.isEmpty());
            shown.onBackPressed();
            assertTrue(shown.isFinishing());
        }
    }
}
