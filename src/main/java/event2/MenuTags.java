package event2;

/// MenuFragment Tags
public class MenuTags {
    /// Fragment name to show menu.
    public static final String menuFragmentName = "MenuFragment";
}
