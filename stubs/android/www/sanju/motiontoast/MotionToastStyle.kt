// Stand-in for the MotionToast library, which no registry reachable here serves: the styles the
// app names.
package www.sanju.motiontoast

/**
 * Only three styles; the MotionToast library also has WARNING, DELETE and NO_INTERNET.
 */
enum class MotionToastStyle {
    SUCCESS,
    INFO,
    ERROR
}
