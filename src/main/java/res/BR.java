package res;

/**
 * This module's binding variable ids: the same values as every module's (app.BR holds them).
 */
public class BR extends app.BR {
}
