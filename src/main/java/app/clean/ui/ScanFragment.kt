/*
 * Displays a scanning screen that spins an indicator and shows a status text while a scan runs.
 */
package app.clean.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.clean.model.ScanType
import app.splash.base.BindingFragment
import app.ui.binding.ScanFragmentBinding

class ScanFragment : BindingFragment<ScanFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScanFragmentBinding {
        return ScanFragmentBinding.inflate(inflater) as ScanFragmentBinding
    }

    companion object Factory {
        fun newInstance(cleanType: ScanType) = ScanFragment().apply {
            arguments = Bundle().apply {
                // Stores the requested ScanType as a Serializable under KEY_TYPE, for code that
                // reads this fragment's arguments.
                putSerializable("KEY_TYPE", cleanType)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun bindView(binding: ScanFragmentBinding, savedInstanceState: Bundle?) {
        // Rotates the view a full turn every 1.5 seconds at a constant speed, repeating without
        // end once bindView has run.
        val animation = ObjectAnimator.ofFloat(binding.scanLottie, "rotation", 0F, 360F).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500
        }
        animation.start()

        binding.scanText.text = "正在扫描..."
    }

    override fun onPause() {
        super.onPause()
    }

}
