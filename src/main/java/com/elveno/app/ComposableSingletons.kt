/*
 * Holds a fixed set of module-internal values, each built once by calling c_2 with an integer key,
 * a second argument defined elsewhere, and false. Each field's name repeats its key, with a
 * leading underscore standing in for a minus sign, so `lambda$_1478054392` carries -1478054392.
 * Fields are declared as either f_2, with three star-projected type arguments, or g_2, with four.
 * Because this is a Kotlin object, all the c_2 calls run together, in source order, the first time
 * any member is touched, and every later read returns the same stored values.
 */
package com.elveno.app

import V.c_2
import V3.f_2
import V3.g_2

/**
 * The object has exactly one instance and every field is a val, so two readers of the same field
 * always get the same value and nothing here is ever reassigned. internal limits access to code in
 * the same module.
 */
internal object `ComposableSingletons$MainActivityKt` {
    /**
     * The second argument is a backticked identifier, which Kotlin needs because a plain
     * identifier cannot contain '-'; its digits match this field's key 2033806076. The star
     * projections mean a reader sees f_2 with unknown type arguments, so any member of f_2 that
     * takes one of those types as a parameter cannot be called through this field without a cast.
     */
    internal val `lambda$2033806076`: f_2<*, *, *> = c_2(2033806076, `lambda-2033806076`, false)
    /**
     * The leading :: makes this a callable reference, so c_2 receives the function
     * MainActivityLambda666277937 itself rather than the result of calling it.
     */
    internal val `lambda$666277937`: f_2<*, *, *> = c_2(666277937, ::MainActivityLambda666277937, false)
    /**
     * The first g_2 field. The declared type is the only place the three- or four-argument shape
     * of each entry is written down, so it is chosen per field. Keep it matched to what c_2
     * returns for that argument.
     */
    internal val `lambda$_1478054392`: g_2<*, *, *, *> = c_2(-1478054392, ComposableSingletonsMainActivityKt22.roseHeader, false)
    /**
     * Every field in the object passes false as the third argument; none varies it.
     */
    internal val `lambda$_1445616783`: g_2<*, *, *, *> = c_2(-1445616783, ComposableSingletonsMainActivityKt21.startupBanner, false)
    internal val `lambda$_1294557066`: f_2<*, *, *> = c_2(-1294557066, ComposableSingletonsMainActivityKt14.phoneNumberLabel, false)
    /**
     * NameLabel is passed as a bare value, with no property path and no reference operator. It is
     * evaluated when this object is initialized, not when the field is later read.
     */
    internal val `lambda$_1181116746`: f_2<*, *, *> = c_2(-1181116746, NameLabel, false)
    internal val `lambda$1019587729`: f_2<*, *, *> = c_2(1019587729, SkillHeadlineText, false)
    internal val `lambda$_2043248272`: f_2<*, *, *> = c_2(-2043248272, MainActivityLambda42.lambda, false)
    internal val `lambda$2106297098`: f_2<*, *, *> = c_2(2106297098, `lambda-2106297098`, false)
    /**
     * MainActivityLambda994626221::invoke passes a reference to that declaration's invoke member
     * instead of calling it.
     */
    internal val `lambda$994626221`: f_2<*, *, *> = c_2(994626221, MainActivityLambda994626221::invoke, false)
    internal val `lambda$_2051658204`: f_2<*, *, *> = c_2(-2051658204, ComposableSingletons_MainActivityKt_44, false)
    internal val `lambda$1599147513`: f_2<*, *, *> = c_2(1599147513, MainActivityLambda1599147513.startingPriceLabel, false)
    internal val `lambda$_1384439146`: f_2<*, *, *> = c_2(-1384439146, ComposableSingletonsMainActivityKt18.aboutYourWorkLabel, false)
    internal val `lambda$281434549`: f_2<*, *, *> = c_2(281434549, `lambda-281434549`, false)
    internal val `lambda$_1184447278`: g_2<*, *, *, *> = c_2(-1184447278, ComposableSingletonsMainActivityKt10.backButtonLabel, false)
    /**
     * Fields are not ordered by key. Declaration order decides only the order in which the c_2
     * calls run during initialization, so an entry can be moved without changing its key.
     */
    internal val `lambda$_637912369`: g_2<*, *, *, *> = c_2(-637912369, ComposableSingletons_MainActivityKt_58, false)
    internal val `lambda$_1325155169`: g_2<*, *, *, *> = c_2(-1325155169, ComposableSingletonsMainActivityKt16.sectionSpacer, false)
    internal val `lambda$990639422`: g_2<*, *, *, *> = c_2(990639422, MainActivityLambda990639422::invoke, false)
    internal val `lambda$819799965`: g_2<*, *, *, *> = c_2(819799965, MainActivityLambda819799965::invoke, false)
    internal val `lambda$_700095604`: g_2<*, *, *, *> = c_2(-700095604, ComposableSingletons_MainActivityKt_61, false)
    internal val `lambda$2096824626`: g_2<*, *, *, *> = c_2(2096824626, `lambda-2096824626`, false)
    internal val `lambda$1925985169`: g_2<*, *, *, *> = c_2(1925985169, MainActivityLambda1925985169.gapItem, false)
    internal val `lambda$1329034870`: g_2<*, *, *, *> = c_2(1329034870, `lambda-1329034870`, false)
    internal val `lambda$_148088687`: g_2<*, *, *, *> = c_2(-148088687, ComposableSingletonsMainActivityKt23.roleAccessCardContent, false)
    internal val `lambda$_1178065275`: g_2<*, *, *, *> = c_2(-1178065275, AmberCardItem, false)
    internal val `lambda$_951414547`: g_2<*, *, *, *> = c_2(-951414547, MaskedChatPills, false)
    internal val `lambda$1503074226`: g_2<*, *, *, *> = c_2(1503074226, `lambda-1503074226`, false)
    internal val `lambda$_599626171`: g_2<*, *, *, *> = c_2(-599626171, ComposableSingletons_MainActivityKt_57, false)
    internal val `lambda$708489184`: g_2<*, *, *, *> = c_2(708489184, MainActivityLambda708489184::invoke, false)
    internal val `lambda$_189215600`: g_2<*, *, *, *> = c_2(-189215600, MainActivityLambda34.lambda, false)
    internal val `lambda$_112058876`: g_2<*, *, *, *> = c_2(-112058876, MainActivityLambda4.lambda, false)
    internal val `lambda$_1981043054`: f_2<*, *, *> = c_2(-1981043054, MainActivityLambda39.lambda, false)
    internal val `lambda$_740079222`: f_2<*, *, *> = c_2(-740079222, ComposableSingletons_MainActivityKt_63, false)
    internal val `lambda$1749384779`: f_2<*, *, *> = c_2(1749384779, MainActivityLambda1749384779.preferredDateTimeLabel, false)
    internal val `lambda$_584482448`: g_2<*, *, *, *> = c_2(-584482448, ComposableSingletons_MainActivityKt_56, false)
    internal val `lambda$_468517902`: g_2<*, *, *, *> = c_2(-468517902, ComposableSingletons_MainActivityKt_54, false)
    internal val `lambda$_320865262`: f_2<*, *, *> = c_2(-320865262, ComposableSingletons_MainActivityKt_49, false)
    internal val `lambda$255474481`: g_2<*, *, *, *> = c_2(255474481, `lambda-255474481`, false)
    internal val `lambda$120130538`: f_2<*, *, *> = c_2(120130538, `lambda-120130538`, false)
    internal val `lambda$1181985387`: f_2<*, *, *> = c_2(1181985387, `lambda-1181985387`, false)
    internal val `lambda$1571776113`: f_2<*, *, *> = c_2(1571776113, MainActivityLambda1571776113.issueSummaryLabel, false)
    internal val `lambda$_2022718519`: g_2<*, *, *, *> = c_2(-2022718519, MainActivityLambda41.lambda, false)
    internal val `lambda$1576410813`: g_2<*, *, *, *> = c_2(1576410813, MainActivityLambda1576410813.actionRequiredHeader, false)
    internal val `lambda$_1195970828`: g_2<*, *, *, *> = c_2(-1195970828, ComposableSingletonsMainActivityKt11.reviewSectionHeader, false)
    /**
     * A property read such as ComposableSingletonsMainActivityKt1.function3 happens during this
     * object's initialization, so any initialization of the holder it is read from runs first.
     */
    internal val `lambda$_1019642571`: g_2<*, *, *, *> = c_2(-1019642571, ComposableSingletonsMainActivityKt1.function3, false)
    internal val `lambda$1104121883`: g_2<*, *, *, *> = c_2(1104121883, `lambda-1104121883`, false)
    internal val `lambda$1330940765`: g_2<*, *, *, *> = c_2(1330940765, `lambda-1330940765`, false)
    internal val `lambda$1363059921`: f_2<*, *, *> = c_2(1363059921, `lambda-1363059921`, false)
    internal val `lambda$2031036114`: g_2<*, *, *, *> = c_2(2031036114, `lambda-2031036114`, false)
    internal val `lambda$1638147117`: g_2<*, *, *, *> = c_2(1638147117, MainActivityLambda1638147117.closeButtonContent, false)
    internal val `lambda$_1892713324`: f_2<*, *, *> = c_2(-1892713324, MainActivityLambda35.lambda, false)
    internal val `lambda$_670453187`: f_2<*, *, *> = c_2(-670453187, ComposableSingletons_MainActivityKt_59, false)
    internal val `lambda$1471047897`: f_2<*, *, *> = c_2(1471047897, `lambda-1471047897`, false)
    internal val `lambda$1625533143`: f_2<*, *, *> = c_2(1625533143, MainActivityLambda1625533143.postJobIcon, false)
    internal val `lambda$_510782601`: g_2<*, *, *, *> = c_2(-510782601, ComposableSingletons_MainActivityKt_55, false)
    internal val `lambda$_1226359045`: f_2<*, *, *> = c_2(-1226359045, ComposableSingletonsMainActivityKt12.decorativeIcon, false)
    internal val `lambda$_1746915735`: g_2<*, *, *, *> = c_2(-1746915735, MainActivityLambda28.lambda, false)
    internal val `lambda$_365106580`: g_2<*, *, *, *> = c_2(-365106580, ComposableSingletons_MainActivityKt_50, false)
    internal val `lambda$1763427808`: g_2<*, *, *, *> = c_2(1763427808, MainActivityLambda1763427808.spacerItem, false)
    internal val `lambda$913578138`: g_2<*, *, *, *> = c_2(913578138, MainActivityLambda913578138::invoke, false)
    internal val `lambda$1331466840`: g_2<*, *, *, *> = c_2(1331466840, `lambda-1331466840`, false)
    internal val `lambda$_1271445965`: f_2<*, *, *> = c_2(-1271445965, ComposableSingletonsMainActivityKt13.setAvailabilityLabel, false)
    internal val `lambda$1253812484`: f_2<*, *, *> = c_2(1253812484, `lambda-1253812484`, false)
    internal val `lambda$1242495917`: f_2<*, *, *> = c_2(1242495917, `lambda-1242495917`, false)
    internal val `lambda$1162734442`: g_2<*, *, *, *> = c_2(1162734442, `lambda-1162734442`, false)
    internal val `lambda$1857261049`: g_2<*, *, *, *> = c_2(1857261049, MainActivityLambda1857261049.noActiveWorkContent, false)
    internal val `lambda$1345583237`: g_2<*, *, *, *> = c_2(1345583237, `lambda-1345583237`, false)
    internal val `lambda$2090598342`: f_2<*, *, *> = c_2(2090598342, `lambda-2090598342`, false)
    internal val `lambda$934415646`: g_2<*, *, *, *> = c_2(934415646, MainActivityLambda934415646::invoke, false)
    internal val `lambda$_2098044259`: g_2<*, *, *, *> = c_2(-2098044259, ComposableSingletons_MainActivityKt_45, false)
    internal val `lambda$303127852`: f_2<*, *, *> = c_2(303127852, `lambda-303127852`, false)
    internal val `lambda$1466709037`: f_2<*, *, *> = c_2(1466709037, `lambda-1466709037`, false)
    internal val `lambda$1165172665`: g_2<*, *, *, *> = c_2(1165172665, `lambda-1165172665`, false)
    /**
     * Property-path, bare-name, backticked and ::invoke arguments all end up as the second
     * argument to c_2. The form chosen does not by itself decide between f_2 and g_2; this entry
     * reads a property and is declared g_2.
     */
    internal val `lambda$182702177`: g_2<*, *, *, *> = c_2(182702177, MainActivityLambda182702177.dismissButtonContent, false)
    internal val `lambda$2061673768`: f_2<*, *, *> = c_2(2061673768, `lambda-2061673768`, false)
    internal val `lambda$2037295327`: f_2<*, *, *> = c_2(2037295327, `lambda-2037295327`, false)
    internal val `lambda$_110261916`: g_2<*, *, *, *> = c_2(-110261916, MainActivityLambda3.lambda, false)
    internal val `lambda$1930507331`: g_2<*, *, *, *> = c_2(1930507331, MainActivityLambda1930507331.retryButtonContent, false)
    internal val `lambda$252340536`: f_2<*, *, *> = c_2(252340536, `lambda-252340536`, false)
    internal val `lambda$_1132869585`: f_2<*, *, *> = c_2(-1132869585, ComposableSingletons_MainActivityKt_5, false)
    internal val `lambda$_1963694447`: g_2<*, *, *, *> = c_2(-1963694447, MainActivityLambda37.lambda, false)
    internal val `lambda$151857033`: g_2<*, *, *, *> = c_2(151857033, MainActivityLambda151857033.cancelButtonContent, false)
    internal val `lambda$_1697862234`: f_2<*, *, *> = c_2(-1697862234, ComposableSingletonsMainActivityKt26.removePhotoIcon, false)
    internal val `lambda$2075375110`: f_2<*, *, *> = c_2(2075375110, `lambda-2075375110`, false)
    internal val `lambda$_2098209539`: f_2<*, *, *> = c_2(-2098209539, ComposableSingletons_MainActivityKt_46, false)
    internal val `lambda$1549515490`: f_2<*, *, *> = c_2(1549515490, MainActivityLambda1549515490.messageLabel, false)
    internal val `lambda$1305183692`: g_2<*, *, *, *> = c_2(1305183692, `lambda-1305183692`, false)
    internal val `lambda$_1027318131`: g_2<*, *, *, *> = c_2(-1027318131, ComposableSingletonsMainActivityKt2.upToDateCard, false)
    internal val `lambda$_2137100915`: f_2<*, *, *> = c_2(-2137100915, ComposableSingletons_MainActivityKt_47, false)
    internal val `lambda$_45571378`: f_2<*, *, *> = c_2(-45571378, ComposableSingletons_MainActivityKt_53, false)
    internal val `lambda$_1852861509`: g_2<*, *, *, *> = c_2(-1852861509, MainActivityLambda31.lambda, false)
    internal val `lambda$_1965534943`: g_2<*, *, *, *> = c_2(-1965534943, MainActivityLambda38.lambda, false)
    /**
     * Renaming a field without changing its key, or the reverse, breaks the name-to-key pattern
     * every entry follows. With it broken, a field can no longer be matched to its key by reading
     * the name.
     */
    internal val `lambda$720224416`: g_2<*, *, *, *> = c_2(720224416, MainActivityLambda720224416::invoke, false)
    internal val `lambda$_702620772`: g_2<*, *, *, *> = c_2(-702620772, ComposableSingletons_MainActivityKt_62, false)
    internal val `lambda$235076838`: f_2<*, *, *> = c_2(235076838, `lambda-235076838`, false)
    internal val `lambda$1981434145`: f_2<*, *, *> = c_2(1981434145, MainActivityLambda1981434145.baseRateLabel, false)
    internal val `lambda$_426409465`: g_2<*, *, *, *> = c_2(-426409465, ComposableSingletons_MainActivityKt_52, false)
    internal val `lambda$_1882763519`: f_2<*, *, *> = c_2(-1882763519, MainActivityLambda32.lambda, false)
    internal val `lambda$_1430825059`: f_2<*, *, *> = c_2(-1430825059, ComposableSingletonsMainActivityKt20.yearsLabel, false)
    internal val `lambda$2098215622`: f_2<*, *, *> = c_2(2098215622, `lambda-2098215622`, false)
    internal val `lambda$_695317693`: f_2<*, *, *> = c_2(-695317693, ComposableSingletons_MainActivityKt_60, false)
    internal val `lambda$_1145354068`: f_2<*, *, *> = c_2(-1145354068, ComposableSingletons_MainActivityKt_6, false)
    internal val `lambda$_2014159431`: g_2<*, *, *, *> = c_2(-2014159431, MainActivityLambda40.lambda, false)
    internal val `lambda$143099582`: f_2<*, *, *> = c_2(143099582, `lambda-143099582`, false)
    internal val `lambda$_1723461849`: g_2<*, *, *, *> = c_2(-1723461849, ComposableSingletonsMainActivityKt27.addToCalendarLabel, false)
    /**
     * Like NameLabel above, PreviousMonthIcon is passed as a bare value and is read once, during
     * initialization.
     */
    internal val `lambda$1005347367`: f_2<*, *, *> = c_2(1005347367, PreviousMonthIcon, false)
    internal val `lambda$_188482338`: f_2<*, *, *> = c_2(-188482338, MainActivityLambda33.lambda, false)
    internal val `lambda$1820147130`: g_2<*, *, *, *> = c_2(1820147130, MainActivityLambda1820147130.viewMapButtonContent, false)
    internal val `lambda$_1921789439`: g_2<*, *, *, *> = c_2(-1921789439, MainActivityLambda36.lambda, false)
    internal val `lambda$1895214658`: g_2<*, *, *, *> = c_2(1895214658, MainActivityLambda1895214658.featurePills, false)
    internal val `lambda$_308544720`: g_2<*, *, *, *> = c_2(-308544720, ComposableSingletons_MainActivityKt_48, false)
    internal val `lambda$_1815600256`: g_2<*, *, *, *> = c_2(-1815600256, MainActivityLambda29.lambda, false)
    internal val `lambda$_1503494049`: g_2<*, *, *, *> = c_2(-1503494049, ComposableSingletonsMainActivityKt24.deleteAccountLabel, false)
    internal val `lambda$_1422198253`: g_2<*, *, *, *> = c_2(-1422198253, ComposableSingletonsMainActivityKt19.deleteLabel, false)
    internal val `lambda$_1359079019`: g_2<*, *, *, *> = c_2(-1359079019, ComposableSingletonsMainActivityKt17.keepAccountLabel, false)
    internal val `lambda$670917993`: g_2<*, *, *, *> = c_2(670917993, `lambda-670917993`, false)
    internal val `lambda$1820671412`: g_2<*, *, *, *> = c_2(1820671412, MainActivityLambda1820671412.needsReviewButtonContent, false)
    /**
     * Backticked arguments such as `lambda-2114373187` carry the same digits as the key of the
     * field they appear in. A search for a key therefore finds both the field and its argument.
     */
    internal val `lambda$2114373187`: g_2<*, *, *, *> = c_2(2114373187, `lambda-2114373187`, false)
    internal val `lambda$_1832639465`: g_2<*, *, *, *> = c_2(-1832639465, MainActivityLambda30.lambda, false)
    internal val `lambda$2087124284`: f_2<*, *, *> = c_2(2087124284, `lambda-2087124284`, false)
    internal val `lambda$_409207882`: f_2<*, *, *> = c_2(-409207882, ComposableSingletons_MainActivityKt_51, false)
    internal val `lambda$1096759747`: f_2<*, *, *> = c_2(1096759747, `lambda-1096759747`, false)
    internal val `lambda$_2044534286`: g_2<*, *, *, *> = c_2(-2044534286, MainActivityLambda43.lambda, false)
    internal val `lambda$2005232648`: f_2<*, *, *> = c_2(2005232648, `lambda-2005232648`, false)
    internal val `lambda$1749026768`: f_2<*, *, *> = c_2(1749026768, MainActivityLambda1749026768.archiveCategoryIcon, false)
    internal val `lambda$614634628`: f_2<*, *, *> = c_2(614634628, `lambda-614634628`, false)
    internal val `lambda$258389700`: g_2<*, *, *, *> = c_2(258389700, `lambda-258389700`, false)
    internal val `lambda$1134060567`: f_2<*, *, *> = c_2(1134060567, `lambda-1134060567`, false)
    internal val `lambda$1547543790`: f_2<*, *, *> = c_2(1547543790, MainActivityLambda1547543790.verifiedLabel, false)
    internal val `lambda$1724282609`: f_2<*, *, *> = c_2(1724282609, MainActivityLambda1724282609.backIcon, false)
    internal val `lambda$_1320541348`: g_2<*, *, *, *> = c_2(-1320541348, ComposableSingletonsMainActivityKt15.adminRolePills, false)
    /**
     * Last entry. A new field can be added anywhere in the object, but its name, key and declared
     * type should follow the pattern above. Nothing in this object checks that keys are distinct,
     * so a repeated key would go unnoticed here.
     */
    internal val `lambda$_1650511777`: f_2<*, *, *> = c_2(-1650511777, ComposableSingletonsMainActivityKt25.backIcon, false)
}
