package se.vallenix.fishinc;

public final class Manifest {
  public static final class permission {
    /**
     * Each value begins with the app package name, "se.vallenix.fishinc".
     */
    public static final java.lang.String C2D_MESSAGE="se.vallenix.fishinc.permission.C2D_MESSAGE";

    public static final java.lang.String RECEIVE_ADM_MESSAGE="se.vallenix.fishinc.permission.RECEIVE_ADM_MESSAGE";
  }
}
