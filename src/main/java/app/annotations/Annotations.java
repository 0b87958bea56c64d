/*
 * Groups empty marker annotation types as nested members of one holder class; none declares
 * elements, a retention policy or a target, so each uses the Java language defaults for these.
 */
package app.annotations;

/**
 * Only a container: it has no fields or methods, and every annotation is reached by its qualified
 * name, such as Annotations.Pinned.
 */
public class Annotations {

    public @interface Ignorable {

    }

    public @interface Overridable {

    }

    public @interface Pinned {

    }

    public @interface Sticky {

    }

    public @interface Deferred {

    }

    public @interface Hidden {

    }

    public @interface Frozen {

    }

    public @interface Scoped {

    }

    public @interface Looped {

    }

    public @interface Paged {

    }

    public @interface Staged {

    }

    public @interface Queued {

    }

    public @interface Named {

    }

    public @interface Tracked {

    }

    public @interface Bound {

    }

    public @interface Linked {

    }

    public @interface Timed {

    }

}
