// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Spec {
    public Spec(TaskGraph a0,TaskType a1,Object a2,Object a3,java.util.List a4,JoinedResult a5){}
    public Spec(String a0){}
    public PendingTask build(){return null;}
    public int errorCode;
    public String eventName;
    public Object ownerId;
}
