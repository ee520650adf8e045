package app.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.ads.nativetemplates.TemplateView

/** Views of fragment_main, bound by MainFragment.createViewBinding. */
class FragmentMainBinding(
    private val rootView: ConstraintLayout,
    val bannerContainer: LinearLayout?,
    val connect: AppCompatButton?,
    val connectLayout: RelativeLayout,
    val currentLocationLayout: CardView?,
    val info: AppCompatImageButton?,
    val infoLayout: InfoLayoutBinding,
    val ivStatusBackground: AppCompatImageView,
    val ivStatusForeground: AppCompatImageView,
    locationArrow: AppCompatImageView?,
    val locationFlag: AppCompatImageView?,
    val locationSubtitle: TextView?,
    val locationTitle: TextView?,
    mainLayout: ConstraintLayout,
    val moreTime: AppCompatButton,
    val templateView: TemplateView?,
    val timeLeft: TextView,
    val timeLeftProgress: ProgressBar,
    topLinear: LinearLayout?,
    val tvLog: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
