package com.bridabex.subtemp.fragment.templogcreen

/**
 * The temp log's view settings that outlive its feedback system (rebuilt on each resume): the
 * filters, the page and what is expanded. A null page means the selected interval's page.
 */
data class TempLogBundleState(
    val filter: TempLogFilter = TempLogFilter.All,
    val filterInCurrentTimeFrame: Boolean = false,
    val currentPage: Int? = null,
    val checklistExpanded: Map<String, Boolean> = emptyMap(),
    val sectionListExpanded: Map<SubSectionId, Boolean> = emptyMap(),
    val allSectionsExpanded: Boolean = true,
) {
    constructor(state: TempLogState) : this(
        state.filter,
        state.filterInCurrentTimeFrame,
        state.currentPage,
        state.checklistExpanded,
        state.sectionListExpanded,
        state.allSectionsExpanded,
    )
}
