package com.obsator.page

import androidx.fragment.app.Fragment

/** Common base of the main screen's page fragments. */
abstract class BaseFragment : Fragment()
