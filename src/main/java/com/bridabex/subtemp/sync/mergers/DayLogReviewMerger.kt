/*
 * Merges day log reviews from sync data into local storage, using the shared key matching in
 * EntityMerger. A new review is created under the remote key and attached to the day log held by
 * the merge context. On a match, the remote user fields replace the local ones only when the
 * remote update is more than a second newer.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLogReview
import com.bridabex.subtemp.sync.DayLogReviewJson

class DayLogReviewMerger(mergeContext: MergeContext) :
    EntityMerger<DayLogReview, DayLogReviewJson>(mergeContext, DayLogReview::class.java) {

    override fun lastUpdateDateLocal(local: DayLogReview) = local.lastUpdatedDate

    override fun lastUpdateDateRemote(remote: DayLogReviewJson) = remote.lastUpdatedDate

    override fun localKey(local: DayLogReview) = local.id

    override fun remoteKey(remote: DayLogReviewJson) = remote.key

    override fun createLocalFromRemote(remote: DayLogReviewJson): DayLogReview {
        logCreating("DayLogReview ${remote.key} For DayLog userName ${remote.userName}")
        // The remote key becomes the local primary key, so later merges find this object again
        // through localKey.
        val local = RealmService.getInstance().createObject(DayLogReview::class.java, remote.key)
        local.dayLogId = mergeContext.dayLog.id
        mergeContext.dayLog.dayLogReviews.add(local)
        return local
    }

    override fun fillCreatedLocalFromRemote(local: DayLogReview, remote: DayLogReviewJson) {
        local.userName = remote.userName
        local.userKey = remote.userKey
        local.lastUpdatedDate = remote.lastUpdatedDate
    }

    override fun resolveConflicts(
        local: DayLogReview,
        remote: DayLogReviewJson,
        remoteNewer: Boolean
    ) {
        logResolvingConflict("Local DayLogReview " +
                " ${local.id}" +
                "  Remote DayLogReview ${remote.key}" +
                " Local UserName ${local.userName}" +
                " Remote UserName ${remote.userName}" +
                "Local Last Updated Date ${local.lastUpdatedDate}" +
                " Remote Last Updated Date ${remote.lastUpdatedDate}")

        // On a tie or an older remote, the local review is left unchanged.
        if (remoteNewer) {
            local.lastUpdatedDate = remote.lastUpdatedDate
            local.userName = remote.userName
            local.userKey = remote.userKey
        }
    }
}
