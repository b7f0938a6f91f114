/*
 * Shows the items of one type, read from the "type" argument, in a RecyclerView. A tap opens
 * OpenActivity with the chosen mod. When that activity returns data, the mod it carries is handed
 * to MainActivity.showPage inside a new PageFragment. The result launcher is registered as a
 * property, so it exists before the fragment starts.
 */
package com.teltavel.max.gashme

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavel.max.gashme.databinding.FragmentListBinding

class ListFragment : ModelFragment(R.layout.fragment_list) {

    lateinit var binding : FragmentListBinding

    val result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result that carries an intent is handled whatever its result code. A result without
        // an intent does nothing.
        it.data?.let { data ->
            val mainActivity = (requireActivity() as MainActivity)
            mainActivity.showPage(PageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("mod",data.getSerializableExtra("mod"))
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBinding.bind(view)
        showContent()
    }

    fun showContent(){
        arguments?.let { a->
            if(!isAdded) return
            val type = a.getString("type")!!
            val modeTypeList = arrayListOf<BaseModel>().apply{
                addAll(viewModel.getModeTypeList(type))
            }
            // With ads on, a Banner goes in at index 1, e.g. [A, B] becomes [A, Banner, B].
            if(App.add) modeTypeList.add(1,Banner())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = ModAdapter(modeTypeList){mod ->
                result.launch(Intent(requireContext(), OpenActivity::class.java).apply {
                    putExtra("mod", mod)
                })
            }
        }
    }
}
