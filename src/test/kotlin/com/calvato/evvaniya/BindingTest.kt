package com.calvato.evvaniya

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.calvato.evvaniya.databinding.FragmentSearchBinding
import com.calvato.evvaniya.databinding.FragmentSearchBindingImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    @Test
    fun dataBindingLayoutInflatesThroughTheMapperIntoItsImpl() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Youregrocery)
        val binding = FragmentSearchBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding is FragmentSearchBindingImpl)
        assertSame(binding.root.findViewById(R.id.search), binding.search)
        assertSame(binding.root.findViewById(R.id.recyler_search_product), binding.recylerSearchProduct)
        assertSame(binding.root.findViewById(R.id.emptyview), binding.emptyview.root)
    }
}
