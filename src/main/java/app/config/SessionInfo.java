/*
 * Four strings fixed at construction. Only the second and third have getters; the first and fourth
 * are never read back.
 */
package app.config;

public class SessionInfo {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public SessionInfo(String first, String second, String third, String fourth) {
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }
}
