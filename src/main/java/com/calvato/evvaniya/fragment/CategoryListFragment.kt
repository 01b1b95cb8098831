/*
 * Shows a two-column grid built from the list passed in the arguments and narrows it with the
 * search field. onCreateView sets up the listeners, then load reads the arguments, builds the
 * adapter and shows the unfiltered list. Every text change runs search, which builds a filtered
 * copy and hands it to showList. showList swaps the adapter's list and switches between the grid
 * and the empty message.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.CategoryListAdapter
import com.calvato.evvaniya.databinding.FragmentPopularCategoryBinding
import com.calvato.evvaniya.responses.CategoryList
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * All categories ("is_cat" true) or all brands of the home screen under its "title", filtered by
 * name as you type. A tap opens the products through CategoryListAdapter.
 */
class CategoryListFragment : Fragment() {
    var binding: FragmentPopularCategoryBinding? = null
    var sharedHelper: SharedHelper? = null
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * The full list from the arguments; search builds a new filtered list from it and never
     * changes it.
     */
    private var categorylist = ArrayList<CategoryList>()
    private lateinit var adapter: CategoryListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopularCategoryBinding.inflate(inflater, container, false)
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        // load must run before any text change, because search uses the lateinit adapter that load
        // creates.
        listener()
        load()
        return binding!!.root
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.back.setOnClickListener { dashBoardActivity.removeFragment(this) }
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after each edit, including the setText("") from close, so clearing the field
            // brings back the full list.
            override fun afterTextChanged(editable: Editable) {
                search()
            }
        })
        // The search key only closes the keyboard and consumes the action by returning true,
        // because filtering has already happened while the user typed. Other actions return false
        // and get their default handling.
        binding!!.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseUtils.closeKeyBoard(binding!!.search, requireContext())
                true
            } else false
        }
        binding!!.close.setOnClickListener { binding!!.search.setText("") }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun load() {
        binding!!.top.text = requireArguments().getString("title").toString()
        // Copied into a new ArrayList, so the fragment does not keep the same list object that is
        // in the arguments.
        categorylist = ArrayList(requireArguments().getSerializable("data") as ArrayList<CategoryList>)
        // Mode 4 lists categories in two columns, mode 6 brands in two columns (a brand tap opens
        // its products).
        val mode = if (requireArguments().getBoolean("is_cat")) 4 else 6
        binding!!.recylerPopular.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        adapter = CategoryListAdapter(dashBoardActivity, mode, null, this, requireContext(), categorylist)
        binding!!.recylerPopular.adapter = adapter
        // The field is empty at first, so this shows the full list and hides close.
        search()
    }

    fun search() {
        // The key is trimmed, so a key of only spaces counts as empty and shows everything.
        val key = binding!!.search.text.toString().trim()
        binding!!.close.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
        val list = ArrayList<CategoryList>()
        for (category in categorylist) {
            // Case-insensitive substring match: the key "sh" keeps "Shoes" and "Fresh" but drops
            // "Bags".
            if (key.isEmpty() || BaseUtils.nullCheckerStr(category.name).contains(key, true)) {
                list.add(category)
            }
        }
        showList(list)
    }

    private fun showList(list: ArrayList<CategoryList>) {
        adapter.list = list
        // The whole list has been replaced, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged()
        // An empty result, for example a key that matches no name, shows notfound in place of the
        // grid.
        if (list.isEmpty()) {
            binding!!.notfound.visibility = View.VISIBLE
            binding!!.recylerPopular.visibility = View.GONE
        } else {
            binding!!.notfound.visibility = View.GONE
            binding!!.recylerPopular.visibility = View.VISIBLE
        }
    }
}
