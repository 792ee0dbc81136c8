/*
 * Groups packages into single and multinational lists; either may be null.
 */
package com.zenrelor.store.bean

data class Mogos1PackageListApiResponseBean(val single: List<Mogos1PackageBean>?, val multinational: List<Mogos1PackageBean>?)
