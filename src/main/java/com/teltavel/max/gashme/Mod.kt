/*
 * A serializable list item for one mod; getNameFile returns the first file path's last segment, so
 * "a/b.zip" gives "b.zip".
 */
package com.teltavel.max.gashme

import java.io.Serializable

class Mod(
    var name: String,
    var description: String,
    var image: String,
    var images: Array<String>,
    var files: Array<String>
) : BaseModel(), Serializable {

    fun getNameFile(): String {
        return files[0].substring(files[0].lastIndexOf("/") + 1)
    }

}
