/*
 * Mutable holder of four nullable strings, each null until assigned.
 */
package com.valneria.tvstreaming.model

class TvModel {

    var judul: String? = null
    var url: String? = null
    var gambar: String? = null
    var info: String? = null

}
