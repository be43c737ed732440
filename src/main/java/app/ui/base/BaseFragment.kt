/*
 * Gives fragments a ViewBinding tied to their view. onCreateView stores it, onViewCreated then
 * calls initViews, and onDestroyView drops it.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.di.ViewModelFactory
import dagger.android.support.DaggerFragment

/**
 * The base of every fragment: its view from its binding, which is valid from onCreateView to
 * onDestroyView, and the injected ViewModel factory.
 */
abstract class BaseFragment<VB : ViewBinding> : DaggerFragment() {
    /**
     * Reading it before injection has filled it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: VB? = null

    /**
     * Reading it before onCreateView or after onDestroyView throws NullPointerException through
     * the !! operator.
     */
    val binding: VB
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Builds the fragment's views; called once its view exists. */
    open fun initViews(rootView: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
    }
}
