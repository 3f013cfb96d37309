/*
 * An empty class: it declares no properties, parameters or methods.
 */
package com.dalsalor.yiyuan.bean.card

class RecordVosBean
