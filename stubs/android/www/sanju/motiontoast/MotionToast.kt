// Stand-in for the MotionToast library, which no registry reachable here serves: the members the
// app calls. Each toast is a plain android.widget.Toast with the title and the message, at the
// gravity given; the style and the font are taken and not drawn.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Toast

class MotionToast {
    companion object {
        const val GRAVITY_BOTTOM = Gravity.BOTTOM
        const val LONG_DURATION = 5000L

        fun createColorToast(
            context: Activity,
            title: String,
            message: String,
            style: MotionToastStyle,
            position: Int,
            duration: Long,
            font: Typeface?
        ) = show(context, title, message, position, duration)

        fun darkColorToast(
            context: Activity,
            title: String,
            message: String,
            style: MotionToastStyle,
            position: Int,
            duration: Long,
            font: Typeface?
        ) = show(context, title, message, position, duration)

        private fun show(context: Activity, title: String, message: String, position: Int, duration: Long) {
            val length = if (duration >= LONG_DURATION) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            val toast = Toast.makeText(context, "$title\n$message", length)
            toast.setGravity(position, 0, 0)
            toast.show()
        }
    }
}
