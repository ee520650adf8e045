package app.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/** Launches the in-app review once the review flow was granted. */
class ReviewRequestListener(private val fragment: MainFragment) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = fragment.activity
        if (task.isSuccessful && activity != null) {
            ReviewManagerFactory.create(activity).launchReviewFlow(activity, task.result)
        }
    }
}
