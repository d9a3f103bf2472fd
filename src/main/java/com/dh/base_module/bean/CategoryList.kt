/*
 * Response holding a three-level tree in which categories contain brands and brands contain
 * products, with every field below the top list nullable.
 */
package com.dh.base_module.bean

import java.util.ArrayList

class CategoryList(val data: ArrayList<Category>): BaseBean() {
    data class Category(val categoryId: Int?, val name: String?, val brands: ArrayList<BrandInCategory>?)
    data class BrandInCategory(val brandId: Int?, val name: String?, val products: ArrayList<ProductsInBrand>?)
    data class ProductsInBrand(val productId: Int?, val productName: String?)
}
