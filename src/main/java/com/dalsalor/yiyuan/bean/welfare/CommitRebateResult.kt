/*
 * Has no properties; an instance of this result carries no data at all.
 */
package com.dalsalor.yiyuan.bean.welfare

class CommitRebateResult
