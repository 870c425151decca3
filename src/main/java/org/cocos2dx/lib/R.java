package org.cocos2dx.lib;

public final class R
{
  private R()
  {
  }
  
  public static final class drawable
  {
    public static int ui_kb_bg = 2131165461;
    public static int ui_kb_send = 2131165462;
    
    private drawable()
    {
    }
  }
  
  public static final class layout
  {
    public static int keyboard_popup = 2131427375;
    public static int test_edit = 2131427426;
    
    private layout()
    {
    }
  }
  
  public static final class id
  {
    public static int popuplayout = 2131231066;
    public static int tbutton = 2131231183;
    public static int tEdit = 2131231168;
    
    private id()
    {
    }
  }
  
  public static final class string
  {
    public static int done = 2131689592;
    public static int go = 2131689594;
    public static int next = 2131689635;
    public static int search = 2131689759;
    public static int send = 2131689761;
    
    private string()
    {
    }
  }
  
  public static final class color
  {
    public static int nativeEditTextColor = 2131034219;
    public static int nativeEditTextCursorColor = 2131034220;
    
    private color()
    {
    }
  }
}
