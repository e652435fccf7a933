package M5;

public interface r extends z5.a {


}
