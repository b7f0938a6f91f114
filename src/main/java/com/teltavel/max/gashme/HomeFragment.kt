/*
 * Hosts four menu buttons, each of which swaps a ListFragment into the contentHome container
 * through the child fragment manager. Each fragment carries a "type" argument of addons, mods,
 * textures or skins. After wiring the buttons, it clicks the mods button, so the mods list shows
 * first whenever the view is created.
 */
package com.teltavel.max.gashme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltavel.max.gashme.databinding.FragmentHomeBinding

class HomeFragment : ModelFragment(R.layout.fragment_home){

    lateinit var binding: FragmentHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        binding.menuAddons.setOnClickListener {
            val fragment = ListFragment()
            val bundle = Bundle()
            bundle.putString("type", "addons")
            fragment.arguments = bundle
            showFragment(fragment)
        }
        binding.menuMods.setOnClickListener {
            val fragment = ListFragment()
            val bundle = Bundle()
            bundle.putString("type", "mods")
            fragment.arguments = bundle
            showFragment(fragment)
        }
        binding.menuTextures.setOnClickListener {
            val fragment = ListFragment()
            val bundle = Bundle()
            bundle.putString("type", "textures")
            fragment.arguments = bundle
            showFragment(fragment)
        }
        binding.menuSkins.setOnClickListener {
            val fragment = ListFragment()
            val bundle = Bundle()
            bundle.putString("type", "skins")
            fragment.arguments = bundle
            showFragment(fragment)
        }
        // The simulated click loads the default tab through the same listener, so a recreated view
        // starts on mods again.
        binding.menuMods.performClick()
    }

    fun showFragment(fragment : Fragment){
        // replace drops the previous list. State loss is allowed so that a commit after the state
        // has been saved does not throw.
        childFragmentManager.beginTransaction().replace(R.id.contentHome, fragment).commitAllowingStateLoss()
    }
}
