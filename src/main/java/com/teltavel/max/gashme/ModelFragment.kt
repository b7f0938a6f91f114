package com.teltavel.max.gashme

import androidx.fragment.app.Fragment

/**
 * Base of every screen: inflates the given layout and shares MainActivity's view model.
 */
abstract class ModelFragment(layoutId: Int) : Fragment(layoutId) {

    val viewModel: HomeViewModel
        get() = (requireActivity() as MainActivity).viewModel
}
