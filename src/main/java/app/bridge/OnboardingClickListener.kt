/*
 * Handles onboarding button clicks: kind 0 steps the pager forward from the first page and, from
 * the second page onward, records FlowState.SECOND and opens either the main screen or the
 * permission screen; any other kind only steps the pager forward.
 */
package app.bridge

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.OnBoardingScreenActivities
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import app.helper.AdHelper
import app.analytics.ServiceLocator

class OnboardingClickListener(val activity: OnBoardingScreenActivities, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = this.activity
                // With currentItem 0 the click moves to page 1; at 1 or later it leaves
                // onboarding.
                if ((activity.binding.seventh as ViewPager2).currentItem < 1) {
                    val viewPager = activity.binding.seventh as ViewPager2
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    val j = Build.VERSION.SDK_INT
                    val permissionScreenActivity = PermissionScreenActivity::class.java
                    var cls: Class<*>
                    // On API 33 and up the main screen is chosen only when all three READ_MEDIA
                    // permissions are granted (0 is PERMISSION_GRANTED); below 33
                    // AdHelper.shouldShowMain decides.
                    if (if (j >= 33) {
                            j < 33 || activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && activity.checkSelfPermission(
                                "android.permission.READ_MEDIA_AUDIO"
                            ) == 0 && activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0
                        } else {
                            AdHelper.shouldShowMain(activity)
                        }
                    ) {
                        cls = MainActivity::class.java
                    } else {
                        cls = permissionScreenActivity
                    }
                    val it = Intent(activity, cls)
                    (activity.presenter.value as ServiceLocator).getRepository().saveFlowState(FlowState.SECOND)
                    activity.startActivity(it)
                }
            }

            else -> {
                val viewPager = activity.binding.seventh as ViewPager2
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }
}
