package selection

/** The layers panel entry that r_2 kind 28 selects. */
typealias SelectedItem = util.ChildViewEntry
