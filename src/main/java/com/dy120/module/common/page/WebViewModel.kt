/*
 * Empty view model that WebActivity injects through Koin's viewModel().
 */
package com.dy120.module.common.page

import com.dy120.module.common.base.BaseViewModel

class WebViewModel :BaseViewModel(){
}
