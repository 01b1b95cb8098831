/*
 * Shows a vertical list of products from one source, chosen by the "page" argument: home products,
 * new arrivals, best sellers, a category, a brand, or a category's subcategories. It pages on
 * scroll and has a server-side search box. load sends the first request. Each successful answer
 * goes through loadRecycler, which builds a fresh adapter and scroll listener. The scroll listener
 * calls loadMoreData, whose pages pass through updateRecyclerScrool and offsetDublicate before
 * being appended. productlist is what the adapter shows, oldproductlist keeps the non-search
 * results for when a search is cleared, and issearch, pagestr, noffset and soffset decide which
 * request loadMoreData sends next.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.ProductListAdapter
import com.calvato.evvaniya.adapter.SubCategoryAdapter
import com.calvato.evvaniya.databinding.FragmentHomeProductsBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.EndlessRecyclerViewScrollListener
import com.calvato.evvaniya.responses.CategoryList
import com.calvato.evvaniya.responses.CategoryResponse
import com.calvato.evvaniya.responses.ProductlistResponse
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import java.util.Collections
import kotlin.comparisons.compareValues

/**
 * Must be hosted by DashBoardActivity, because onCreateView casts the activity and the back button
 * and the cart checks go through it.
 */
class ProductListFragment : Fragment() {
    /**
     * Snapshot of the latest non-search results: loadRecycler refills it when issearch is false,
     * and updateRecyclerScrool extends it. loadSearchEnd puts it back on screen when the search is
     * cleared.
     */
    private var oldproductlist = ArrayList<Products>()
    /**
     * The list given to the current ProductListAdapter. updateRecyclerScrool appends to it in
     * place, and offsetDublicate checks new pages against its ids.
     */
    private var productlist = ArrayList<Products>()
    /**
     * Page index for non-search paging. Each first load resets it to 0, and loadMoreData raises it
     * by one before each request, so the first scroll asks for page 1.
     */
    private var noffset = 0
    var binding: FragmentHomeProductsBinding? = null
    /**
     * Holds the brand id rather than a category id when pagestr is "load_brand_p", as set by
     * loadBrandProducts. The brand search and brand paging send it back.
     */
    var categoryid = 0
    var subcategoryid = 0
    var viewModel: ViewModel? = null
    /**
     * Mode read from the "page" argument. loadSubCategoryProducts switches it to
     * "load_subcategory_p" once products arrive, and loadMoreData, searchNew and showPCount branch
     * on it.
     */
    private var pagestr = ""
    private var categoryname = ""
    /**
     * Page index for search paging. loadSearchStart resets it to 0 for every new query.
     */
    private var soffset = 0
    /**
     * True while search results are shown. It stops loadRecycler from overwriting oldproductlist,
     * and it makes loadMoreData and updateRecyclerScrool use the search requests and leave
     * oldproductlist alone.
     */
    private var issearch = false
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Size of the list last put on screen by loadRecycler.
     */
    private var pcount = 0
    var sharedHelper: SharedHelper? = null
    var iscategory = false
    var issubcategory = false
    /**
     * Row redrawn by reload. Nothing in this class assigns it, so a caller of reload has to set it
     * first, or row 0 is redrawn.
     */
    var lpos = 0
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * The latest search request. The next keystroke, or clearing the search, stops observing it.
     */
    private var searchData: LiveData<ProductlistResponse>? = null
    private lateinit var productListAdapter: ProductListAdapter
    /**
     * Every field is assigned before listener and load run, because both read binding,
     * sharedHelper and dashBoardActivity. The cast on activity throws if the host is not a
     * DashBoardActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeProductsBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        listener()
        load()
        return view
    }

    /**
     * Wires the controls. Every text change goes to searchNew, including the one made by the close
     * button, so clearing the box also ends search mode.
     */
    fun listener() {
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.back.setOnClickListener { dashBoardActivity.removeFragment(this@ProductListFragment) }
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                searchNew()
            }
        })
        binding!!.search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            // If the action is the keyboard search button...
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only hides the keyboard, since the text watcher has already sent the request.
                // Returning true consumes the action.
                BaseUtils.closeKeyBoard(binding!!.search, requireContext())
                return@OnEditorActionListener true
            }
            // Other editor actions are left to the default handling.
            false
        })
        // Setting empty text fires afterTextChanged, which leads through searchNew to
        // loadSearchEnd.
        binding!!.close.setOnClickListener { view: View? -> binding!!.search.setText("") }
    }

    /**
     * Filters oldproductlist in memory, without any request, keeping products whose name contains
     * the box text, ignoring case. An empty box shows oldproductlist again. A product with a null
     * name makes the !! throw.
     */
    fun search() {
        if (binding!!.search.getText().length > 0) {
            binding!!.close.setVisibility(View.VISIBLE)
            var list = ArrayList<Products>()
            for (products in oldproductlist) {
                if (products.name!!.contains(binding!!.search.getText().toString(), true)) {
                    list.add(products)
                }
            }
            loadRecycler(list)
        } else {
            binding!!.close.setVisibility(View.GONE)
            loadRecycler(oldproductlist)
        }
    }

    /**
     * Prepares the screen for a fresh query. Paging restarts from 0, the progress view replaces
     * the list, and the count stays hidden until loadRecycler shows results.
     */
    private fun loadSearchStart() {
        soffset = 0
        issearch = true
        binding!!.close.setVisibility(View.VISIBLE)
        binding!!.txtCount.setVisibility(View.GONE)
        binding!!.progress.setVisibility(View.VISIBLE)
        binding!!.recylerProduct.setVisibility(View.GONE)
        binding!!.notfound.setVisibility(View.GONE)
    }

    /**
     * Leaves search mode before calling loadRecycler, so that call takes the non-search path,
     * copies oldproductlist again and shows its count. If oldproductlist is empty, loadRecycler
     * shows the not-found view instead.
     */
    private fun loadSearchEnd() {
        issearch = false
        binding!!.progress.setVisibility(View.GONE)
        binding!!.close.setVisibility(View.GONE)
        loadRecycler(oldproductlist)
    }

    /**
     * Runs on every text change, so each keystroke sends a new request and adds a new observer.
     * The earlier search's observer is removed first, so a late answer can't replace newer results.
     */
    fun searchNew() {
        searchData?.removeObservers(getViewLifecycleOwner())
        if (binding!!.search.getText().length > 0) {
            loadSearchStart()
            // In brand mode the brand search is sent with categoryid, which then holds the brand
            // id. Every other mode uses the category-and-subcategory search.
            if (pagestr == "load_brand_p") {
                if (viewModel != null) {
                    val productsData = viewModel!!.searchProductsByBrand(
                        requireContext(),
                        binding!!.search.getText().toString(),
                        categoryid,
                        soffset
                    )
                    searchData = productsData
                    // Results go through loadRecycler while issearch is true, so oldproductlist
                    // keeps the unfiltered list. An error answer shows the not-found view.
                    productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                        if (productListResponse != null) {
                            if (productListResponse.error == true) {
                                noProducts()
                            } else if (productListResponse.error == false) {
                                var data: ArrayList<Products>? = productListResponse.product_data
                                if (data != null) {
                                    loadRecycler(data)
                                }
                            }
                        }
                    })
                }
            } else {
                if (viewModel != null) {
                    // categoryid and subcategoryid keep their starting value of 0 unless a
                    // category, brand or subcategory load set them. In the "product" and
                    // "bestseller" modes, for example, both are sent as 0.
                    val productsData = viewModel!!.searchProducts(
                        requireContext(),
                        binding!!.search.getText().toString(),
                        categoryid,
                        subcategoryid, soffset
                    )
                    searchData = productsData
                    productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                        if (productListResponse != null) {
                            if (productListResponse.error == true) {
                                noProducts()
                            } else if (productListResponse.error == false) {
                                var data: ArrayList<Products>? = productListResponse.product_data
                                if (data != null) {
                                    loadRecycler(data)
                                }
                            }
                        }
                    })
                }
            }
        } else {
            loadSearchEnd()
        }
    }

    /**
     * Runs the current productlist through isCartCheckData again and gives the result to the
     * adapter. Only row lpos is redrawn; other rows pick up the new data only when they are bound
     * again.
     */
    fun reload() {
        productListAdapter.list = dashBoardActivity.isCartCheckData(productlist)
        binding!!.recylerProduct.adapter!!.notifyItemChanged(lpos)
    }

    fun load() {
        // A missing "page" argument yields the string "null", since toString on a null String?
        // returns it, and no branch below matches that string.
        pagestr = requireArguments().getString("page").toString()
        // The "cname" argument must be present or the !! throws. An empty name keeps the layout's
        // own title.
        if (requireArguments().getString("cname")!!.length > 0) {
            binding!!.top.setText(requireArguments().getString("cname").toString())
        }
        // When "is_come" is true, nothing is requested and the list stays empty.
        if (!requireArguments().getBoolean("is_come")) {
            when (pagestr) {
                "product" -> {
                    // Each branch shows the loader before its request and dismisses it in the
                    // observer. That covers error and null answers too.
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData = viewModel!!.getHomeProductList(requireContext())
                        // Home products and new arrivals are fetched once. loadMoreData answers
                        // their scrolling with scrollComplete instead of another page.
                        productsData?.observe(getViewLifecycleOwner(), Observer { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    noProducts()
                                } else if (productListResponse.error == false) {
                                    var data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        loadRecycler(data)
                                    }
                                }
                            }
                        })
                    }
                }
                "new_arrivals" -> {
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData =
                            viewModel!!.getNewArrivalsProducts(requireContext())
                        productsData?.observe(getViewLifecycleOwner(), Observer { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    noProducts()
                                } else if (productListResponse.error == false) {
                                    var data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        loadRecycler(data)
                                    }
                                }
                            }
                        })
                    }
                }
                "load_subcategory_list" -> loadSubCategoryList(
                    requireArguments().getInt("cid"),
                    requireArguments().getString("cname").toString()
                )
                "load_subcategory_p" -> loadSubCategoryProducts(
                    requireArguments().getInt("cid"),
                    requireArguments().getInt("s_c_id")
                )
                "load_category_p" -> loadCategoryProducts(requireArguments().getInt("cid"))
                "load_brand_p" -> loadBrandProducts(requireArguments().getInt("cid"))
                "bestseller" -> {
                    // Best sellers page from 0 through noffset. Unlike the category, brand and
                    // subcategory modes, their pages are not reversed.
                    noffset = 0
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData =
                            viewModel!!.getBestSellerProducts(requireContext(), noffset)
                        productsData?.observe(getViewLifecycleOwner(), Observer { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    noProducts()
                                } else if (productListResponse.error == false) {
                                    var data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        loadRecycler(data)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Loads the subcategories of cid into the horizontal strip, then loads the products of the
     * first one after sorting. An empty answer hides the strip and requests no products. An error
     * shows the server message, and the !! throws if that message is null.
     */
    private fun loadSubCategoryList(cid: Int, cname: String) {
        categoryid = cid
        categoryname = cname
        binding!!.top.setText(cname)
        DialogUtils.showLoader(requireContext())
        if (viewModel != null) {
            val subCategoryData = viewModel!!.getSubCategory(requireContext(), cid)
            subCategoryData?.observe(getViewLifecycleOwner(), Observer { responseCategory: CategoryResponse? ->
                DialogUtils.dismissLoader()
                if (responseCategory != null) {
                    if (responseCategory.error == true) {
                        UiUtils.showSnack(binding!!.root, responseCategory.message!!)
                    } else if (responseCategory.error == false) {
                        var categoryLists: ArrayList<CategoryList> = responseCategory.category_data
                        if (categoryLists.size == 0) {
                            binding!!.recylerCategory.setVisibility(View.GONE)
                        } else {
                            binding!!.recylerCategory.setVisibility(View.VISIBLE)
                            // Each entry is marked as a subcategory with a zero count before it
                            // goes to SubCategoryAdapter.
                            for (i in categoryLists.indices) {
                                categoryLists.get(i).subcategory_count = 0
                                categoryLists.get(i).isthissubcat = true
                                categoryLists.get(i).isthiscat = false
                            }
                            // Sorts by ordering, ascending; compareValues puts null orderings
                            // first. Example: orderings 3, 1, 2 become 1, 2, 3, and the entry with
                            // ordering 1 is the one loaded below.
                            categoryLists.sortWith { c1, c2 -> compareValues(c1.ordering, c2.ordering) }

                            // A horizontal grid with one span lays the subcategories out as a
                            // single scrolling row.
                            binding!!.recylerCategory.setLayoutManager(GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false))
                            binding!!.recylerCategory.setAdapter(
                                SubCategoryAdapter(
                                    this,
                                    requireContext(),
                                    categoryLists
                                )
                            )
                            // A null id on the first entry makes the !! throw.
                            loadSubCategoryProducts(cid, categoryLists.get(0).id!!)
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows the count only in subcategory mode with a positive number, and hides it otherwise.
     * Example: 1 gives "1 " followed by R.string.item; 5 gives "5 " followed by R.string.items.
     */
    private fun showPCount(pcount: Int) {
        if (pagestr == "load_subcategory_p") {
            if (pcount > 0) {
                binding!!.txtCount.setVisibility(View.VISIBLE)
                if (pcount == 1) {
                    binding!!.txtCount.setText("" + pcount + " " + getString(R.string.item))
                } else {
                    binding!!.txtCount.setText("" + pcount + " " + getString(R.string.items))
                }
            } else {
                binding!!.txtCount.setVisibility(View.GONE)
            }
        } else {
            binding!!.txtCount.setVisibility(View.GONE)
        }
    }

    /**
     * Starts category paging at page 0 and stores cid for later pages and for searches.
     */
    private fun loadCategoryProducts(cid: Int) {
        iscategory = true
        issubcategory = false
        categoryid = cid
        noffset = 0
        DialogUtils.showLoader(requireContext())
        if (viewModel != null) {
            val productsData =
                viewModel!!.productsByCategory(requireContext(), cid, noffset)
            productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                DialogUtils.dismissLoader()
                if (productListResponse != null) {
                    if (productListResponse.error == true) {
                        noProducts()
                    } else if (productListResponse.error == false) {
                        val data: ArrayList<Products>? = productListResponse.product_data
                        if (data != null) {
                            // Reverses the page in place before display. loadMoreData reverses
                            // later pages one by one, so the order flips inside each page, not
                            // across the whole list. Example: pages [a, b] and [c, d] show as b,
                            // a, d, c.
                            Collections.reverse(data)
                            loadRecycler(data)
                        }
                    }
                }
            })
        }
    }

    /**
     * Brand mode keeps the brand id in categoryid, where loadMoreData and the brand search read it
     * back. The category flags are left as they were.
     */
    private fun loadBrandProducts(bid: Int) {
        categoryid = bid
        noffset = 0
        DialogUtils.showLoader(requireContext())
        if (viewModel != null) {
            val productsData =
                viewModel!!.productsByBrand(requireContext(), categoryid, noffset)
            productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                DialogUtils.dismissLoader()
                if (productListResponse != null) {
                    if (productListResponse.error == true) {
                        noProducts()
                    } else if (productListResponse.error == false) {
                        val data: ArrayList<Products>? = productListResponse.product_data
                        if (data != null) {
                            Collections.reverse(data)
                            loadRecycler(data)
                        }
                    }
                }
            })
        }
    }

    /**
     * Public entry point for loading one subcategory's products; loadSubCategoryList also uses it
     * for the first entry. It restarts paging at 0.
     */
    fun loadSubCategoryProducts(cid: Int, scid: Int) {
        iscategory = true
        issubcategory = true
        categoryid = cid
        subcategoryid = scid
        noffset = 0
        DialogUtils.showLoader(requireContext())
        if (viewModel != null) {
            val productsData =
                viewModel!!.productsBySubCategory(requireContext(), cid, scid, noffset)
            productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                DialogUtils.dismissLoader()
                if (productListResponse != null) {
                    if (productListResponse.error == true) {
                        noProducts()
                    } else if (productListResponse.error == false) {
                        val data: ArrayList<Products>? = productListResponse.product_data
                        if (data != null) {
                            // pagestr switches only after a non-null success, which makes
                            // loadMoreData page by subcategory. It has to change before
                            // loadRecycler, whose call to showPCount checks it. After an error
                            // answer, pagestr keeps its previous value.
                            pagestr = "load_subcategory_p"
                            Collections.reverse(data)
                            loadRecycler(data)
                        }
                    }
                }
            })
        }
    }

    /**
     * Replaces the list area with the not-found view. productlist and oldproductlist are not
     * cleared.
     */
    private fun noProducts() {
        binding!!.progress.setVisibility(View.GONE)
        binding!!.notfound.setVisibility(View.VISIBLE)
        binding!!.recylerProduct.setVisibility(View.GONE)
        binding!!.txtCount.setVisibility(View.GONE)
    }

    /**
     * Puts a first page on screen. The data passes through isCartCheckData into productlist, and a
     * new layout manager, adapter and EndlessRecyclerViewScrollListener are created for it. An
     * empty list shows the not-found view and leaves productlist unchanged.
     */
    private fun loadRecycler(data: ArrayList<Products>) {
        if (data.size != 0) {
            binding!!.progress.setVisibility(View.GONE)
            binding!!.notfound.setVisibility(View.GONE)
            binding!!.recylerProduct.setVisibility(View.VISIBLE)
            productlist = dashBoardActivity.isCartCheckData(data)
            pcount = productlist.size
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding!!.recylerProduct.setLayoutManager(layoutManager)
            productListAdapter = ProductListAdapter(
                dashBoardActivity,
                2,
                null,
                this,
                null,
                requireContext(),
                productlist,
                false
            )
            // A new list starts with the adapter's completion flag cleared. scrollComplete sets it
            // once paging has nothing more to fetch.
            productListAdapter.isscroolcomplete = false
            binding!!.recylerProduct.setAdapter(productListAdapter)
            // The listener is tied to this call's layout manager and calls loadMoreData when it
            // wants more. Which request that sends depends on issearch and pagestr at that moment.
            scrollListener =
                object : EndlessRecyclerViewScrollListener(layoutManager) {
                    public override fun onLoadMore(
                        page: Int,
                        totalItemsCount: Int,
                        view: RecyclerView?
                    ) {
                        Log.d("vgb", "" + page)
                        loadMoreData()
                    }
                }
            binding!!.recylerProduct.addOnScrollListener(scrollListener!!)
            // Outside search, oldproductlist becomes a new list holding the same product objects
            // as productlist. Later appends to productlist in search mode therefore do not reach
            // it.
            if (!issearch) {
                oldproductlist = ArrayList<Products>()
                for (products in productlist) {
                    oldproductlist.add(products)
                }
                showPCount(pcount)
            } else {
                // In search mode, oldproductlist is left untouched for loadSearchEnd.
                showPCount(productlist.size)
            }
        } else {
            noProducts()
        }
    }

    /**
     * Fetches the next page for the current mode. In search mode soffset is raised and the same
     * query is sent again; otherwise noffset is raised and pagestr picks the request. Data goes to
     * updateRecyclerScrool, and error answers call scrollComplete.
     */
    fun loadMoreData() {
        if (issearch) {
            // Example: after the first search results arrive, the first scroll asks for soffset 1.
            soffset = soffset + 1
            if (pagestr == "load_brand_p") {
                DialogUtils.showLoader(requireContext())
                if (viewModel != null) {
                    val productsData = viewModel!!.searchProductsByBrand(
                        requireContext(),
                        binding!!.search.getText().toString(),
                        categoryid,
                        soffset
                    )
                    productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                        DialogUtils.dismissLoader()
                        if (productListResponse != null) {
                            if (productListResponse.error == true) {
                                scrollComplete()
                            } else if (productListResponse.error == false) {
                                val data: ArrayList<Products>? =
                                    productListResponse.product_data
                                if (data != null) {
                                    updateRecyclerScrool(data)
                                }
                            }
                        }
                    })
                }
            } else {
                DialogUtils.showLoader(requireContext())
                if (viewModel != null) {
                    val productsData = viewModel!!.searchProducts(
                        requireContext(),
                        binding!!.search.getText().toString(),
                        categoryid,
                        subcategoryid,
                        soffset
                    )
                    productsData?.observe(getViewLifecycleOwner(), Observer { productListResponse: ProductlistResponse? ->
                        DialogUtils.dismissLoader()
                        if (productListResponse != null) {
                            if (productListResponse.error == true) {
                                scrollComplete()
                            } else if (productListResponse.error == false) {
                                val data: ArrayList<Products>? =
                                    productListResponse.product_data
                                if (data != null) {
                                    updateRecyclerScrool(data)
                                }
                            }
                        }
                    })
                }
            }
        } else {
            // The offset is raised even in modes that send no request, including
            // "load_subcategory_list", whose branch does nothing.
            noffset = noffset + 1
            when (pagestr) {
                "product" -> {
                    // These lists have no further pages, so the end is signalled at once.
                    scrollComplete()
                }
                "new_arrivals" -> {
                    scrollComplete()
                }
                "load_subcategory_list" -> {
                }
                "load_subcategory_p" -> {
                    // Uses the category and subcategory ids stored by loadSubCategoryProducts.
                    // Each page is reversed, as on the first load.
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData = viewModel!!.productsBySubCategory(
                            requireContext(),
                            categoryid,
                            subcategoryid,
                            noffset
                        )
                        productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    scrollComplete()
                                } else if (productListResponse.error == false) {
                                    val data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        Collections.reverse(data)
                                        updateRecyclerScrool(data)
                                    }
                                }
                            }
                        })
                    }
                }
                "load_category_p" -> {
                    // Uses the categoryid stored by loadCategoryProducts and reverses each page,
                    // as on the first load.
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData =
                            viewModel!!.productsByCategory(requireContext(), categoryid, noffset)
                        productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    scrollComplete()
                                } else if (productListResponse.error == false) {
                                    val data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        Collections.reverse(data)
                                        updateRecyclerScrool(data)
                                    }
                                }
                            }
                        })
                    }
                }
                "load_brand_p" -> {
                    // categoryid holds the brand id here. Pages are reversed, like the brand's
                    // first page.
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData =
                            viewModel!!.productsByBrand(requireContext(), categoryid, noffset)
                        productsData?.observe(getViewLifecycleOwner(), { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    scrollComplete()
                                } else if (productListResponse.error == false) {
                                    val data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        Collections.reverse(data)
                                        updateRecyclerScrool(data)
                                    }
                                }
                            }
                        })
                    }
                }
                "bestseller" -> {
                    DialogUtils.showLoader(requireContext())
                    if (viewModel != null) {
                        val productsData =
                            viewModel!!.getBestSellerProducts(requireContext(), noffset)
                        productsData?.observe(getViewLifecycleOwner(), Observer { productListResponse: ProductlistResponse? ->
                            DialogUtils.dismissLoader()
                            if (productListResponse != null) {
                                if (productListResponse.error == true) {
                                    scrollComplete()
                                } else if (productListResponse.error == false) {
                                    var data: ArrayList<Products>? =
                                        productListResponse.product_data
                                    if (data != null) {
                                        // Best-seller pages are appended in server order, as on
                                        // the first load.
                                        updateRecyclerScrool(data)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Marks paging as finished and redraws the last row, so that row is bound again with the flag
     * set.
     */
    private fun scrollComplete() {
        productListAdapter.isscroolcomplete = true
        binding!!.recylerProduct.adapter!!.notifyItemChanged(productlist.size - 1)
    }

    /**
     * Appends a later page. An empty page ends paging through scrollComplete. A page whose items
     * are all already shown calls loadMoreData again, which asks for the following page, and this
     * repeats until a page brings new items, comes back empty or fails.
     */
    private fun updateRecyclerScrool(data: ArrayList<Products>) {
        if (data.size != 0) {
            productListAdapter.isscroolcomplete = false
            val list = offsetDublicate(data)
            if (list.size > 0) {
                // During search only productlist grows. Otherwise oldproductlist grows too, so it
                // still matches the full list when a later search is cleared.
                if (issearch) {
                    productlist.addAll(dashBoardActivity.isCartCheckData(list))
                    // The inserted range starts at the old size. Example: 10 rows plus 4 new ones
                    // gives size 14, so rows 10 to 13 are inserted.
                    binding!!.recylerProduct.adapter!!.notifyItemRangeInserted(productlist.size - list.size, list.size)
                    showPCount(productlist.size)
                } else {
                    oldproductlist.addAll(dashBoardActivity.isCartCheckData(list))
                    productlist.addAll(dashBoardActivity.isCartCheckData(list))
                    binding!!.recylerProduct.adapter!!.notifyItemRangeInserted(productlist.size - list.size, list.size)
                    showPCount(productlist.size)
                }
            } else {
                loadMoreData()
            }
        } else {
            scrollComplete()
        }
    }

    /**
     * Keeps, in order, the items whose id is not already in productlist. Duplicates inside the
     * same page are not compared with each other. Example: shown ids 1, 2, 3 and page ids 3, 4, 4
     * give 4, 4.
     */
    private fun offsetDublicate(data: ArrayList<Products>): ArrayList<Products> {
        val listproduct = ArrayList<Products>()
        for (i in data.indices) {
            if (!isProduct(data[i])) {
                listproduct.add(data[i])
            }
        }
        return listproduct
    }

    /**
     * Linear scan over productlist by id, so offsetDublicate costs the page size times the list
     * size.
     */
    private fun isProduct(data: Products): Boolean {
        for (products in productlist) {
            if (products.id == data.id) {
                return true
            }
        }
        return false
    }
}
