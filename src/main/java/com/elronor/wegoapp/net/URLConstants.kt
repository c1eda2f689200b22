/*
 * Holds compile-time address constants: each derived address is built by joining a path onto
 * either the release API host or the release static host. Switching hosts therefore means editing
 * only those two bases. apiUrl ends in a slash, so a relative path added to it keeps its last
 * segment.
 */
package com.elronor.wegoapp.net

object URLConstants {
    const val domainUrl = "https://test.app.appvendor.example"
    const val domainReleaseUrl = "https://api.appvendor.example"
    const val domainReleaseStaticUrl = "https://static.appvendor.example"
    const val currentUrl = domainReleaseUrl
    const val apiUrl = domainReleaseUrl + "/api/"
    const val uploadUrl = domainReleaseUrl + "/api/common/file/public/uploadFile"
    const val privacypolicyUrl = domainReleaseStaticUrl + "/privacypolicy"
    const val agreementUrl = domainReleaseStaticUrl + "/agreement"
    const val coinDesc = domainReleaseStaticUrl + "/exchangeinfo"
    const val walletDesc = domainReleaseStaticUrl + "/openingawallet"
    const val walletPayDesc = domainReleaseStaticUrl + "/jumpprompt"
}
