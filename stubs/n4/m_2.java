package n4;

/** Stand-in: a datatransport event (R8-renamed library internals), as w_2 hands it to the store. */
public class m_2 {
}
